/*
 * Fixed ids and a debug flag that checkNetworkAndInit passes to the SDK's GameParamInfo and
 * initSDK.
 */
package sdk.uc;

public final class UCConfig {

	public static int cpId     = 25353;
	public static int gameId   = 505387; 
	public static int serverId = 1979;
	public static boolean debug = false;

}
