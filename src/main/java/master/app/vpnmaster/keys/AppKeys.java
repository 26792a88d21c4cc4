/*
 * Groups app-wide keys, tokens and two flags as public static strings that are not final, so any
 * code can read or reassign them.
 */
package master.app.vpnmaster.keys;

public class AppKeys {
    public static String appKey = "YOUR_APP_TOKEN";
    public static String tokenKey = "YOUR_TOKEN_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";
    /**
     * Both flags are held as the string "1", not as booleans, so code that reads them must compare
     * strings.
     */
    public static String debugFlag = "1";
    public static String idOne = "YOUR_SECRET_INFO_1";
    public static String idTwo = "YOUR_SECRET_INFO_2";
    public static String idThree = "YOUR_SECRET_INFO_3";
    public static String idFour = "YOUR_SECRET_INFO_4";
    public static String releaseFlag = "1";
}
