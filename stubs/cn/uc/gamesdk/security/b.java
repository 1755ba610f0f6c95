// Stand-in for the UC SDK's internal decode failure (outside code, scrambled name).
package cn.uc.gamesdk.security;

public class b extends Exception {
}
