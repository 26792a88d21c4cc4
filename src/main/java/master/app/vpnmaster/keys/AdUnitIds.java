/*
 * Holds AdMob configuration as public static fields that are not final: one app id and an array of
 * eleven ad unit ids.
 */
package master.app.vpnmaster.keys;

public class AdUnitIds {
    /**
     * AppID
     */
    public static String appId = "YOUR_ADMOB_APP_ID";
    /**
     * 广告位 ID
     */
    public static String[] adUnitIds = {
            "YOUR_AD_UNIT_ID_1",
            "YOUR_AD_UNIT_ID_2",
            "YOUR_AD_UNIT_ID_3",
            "YOUR_AD_UNIT_ID_4",
            "YOUR_AD_UNIT_ID_5",
            "YOUR_AD_UNIT_ID_6",
            "YOUR_AD_UNIT_ID_7",
            "YOUR_AD_UNIT_ID_8",
            "YOUR_AD_UNIT_ID_9",
            "YOUR_AD_UNIT_ID_10",
            "YOUR_AD_UNIT_ID_11"};
}
