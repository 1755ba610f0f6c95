// Stand-in for the UC SDK's internal cipher (outside code, scrambled name): it deciphers and enciphers nothing.
package cn.uc.gamesdk.security;

public class d {
    /** Would decipher in place; leaves the data as it is. */
    public static void a(byte[] data, int[] key) {
    }

    /** Would encipher; hands back the data as it is. */
    public static byte[] a(int rounds, byte[] data, int[] key) {
        return data;
    }
}
