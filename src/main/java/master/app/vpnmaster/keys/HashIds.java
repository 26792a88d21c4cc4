/*
 * Holds a prefix string and an array of eleven hash ids as public static fields that are not
 * final.
 */
package master.app.vpnmaster.keys;

public class HashIds {
    public static String hashPrefix = "";
    /**
     * The array has eleven entries, and all of them currently hold the same value.
     */
    public static String[] hashIds = {"YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID",
            "YOUR_HASH_ID"
    };
}
