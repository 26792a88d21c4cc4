/*
 * Reports whether there is an active network that is also connected.
 */
package master.app.vpnmaster.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that counts as
        // unavailable.
        return info != null && info.isConnected();
    }
}
