// Stand-in for the KKK5 login SDK's version holder (outside code, scrambled name).
package sdk.login;

public class m {
    public static String a = "1.0";
}
