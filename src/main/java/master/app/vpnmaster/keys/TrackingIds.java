/*
 * Holds one key string and an array of eleven channel ids as public static fields that are not
 * final.
 */
package master.app.vpnmaster.keys;

public class TrackingIds {
    public static String hashKey = "YOUR_API_KEY";
    public static String[] channelIds = {"YOUR_UNIT_ID_1", "YOUR_UNIT_ID_2", "YOUR_UNIT_ID_3", "YOUR_UNIT_ID_4",
            "YOUR_UNIT_ID_5", "YOUR_UNIT_ID_6", "YOUR_UNIT_ID_7", "YOUR_UNIT_ID_8", "YOUR_UNIT_ID_9",
            "YOUR_UNIT_ID_10", "YOUR_UNIT_ID_11"};
}
