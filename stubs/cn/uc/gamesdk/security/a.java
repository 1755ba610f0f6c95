// Stand-in for the UC SDK's internal decoder (outside code, scrambled name): it decodes nothing and always fails.
package cn.uc.gamesdk.security;

public class a {
    public static byte[] a(String data) throws b {
        throw new b();
    }
}
