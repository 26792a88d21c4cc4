/*
 * Holds the Facebook app id and an array of eleven placement ids, all as public static strings
 * that are not final.
 */
package master.app.vpnmaster.keys;

public class FacebookAdIds {
    public static String appId = "YOUR_FACEBOOK_APP_ID";
    /**
     * All eleven entries currently hold the same value.
     */
    public static String[] placementIds = {"YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID",
            "YOUR_PLACEMENT_ID"};
}
