/*
 * A lazily created singleton that keeps the connect time in the private "app_config" preferences
 * and reads the network country from the telephony service. Both go through the static application
 * Context, so AppApplication.onCreate must have run before any call.
 */
package master.app.vpnmaster.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import master.app.vpnmaster.AppApplication;

public class AppConfig {
    private static AppConfig instance;
    private static final String KEY_CONNECTED_TIME = "connected_time";

    public static AppConfig getInstance() {
        // The instance holds no state of its own, and every call reopens the same preferences
        // file.
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return AppApplication.getContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * @return the connect time on the elapsedRealtime clock, 0 when none is stored
     */
    public long getConnectedTime() {
        return preferences().getLong(KEY_CONNECTED_TIME, 0);
    }

    public void setConnectedTime(long connectedTime) {
        // apply writes to disk in the background, but a later getConnectedTime on the same
        // preferences sees the new value at once.
        preferences().edit().putLong(KEY_CONNECTED_TIME, connectedTime).apply();
    }

    /**
     * @return the network's country code in upper case, or null when it is unknown
     */
    public String getCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) AppApplication.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = telephonyManager.getNetworkCountryIso();
        // For example "cn" becomes "CN", and both an empty and a null code give null.
        return countryCode == null || countryCode.isEmpty() ? null : countryCode.toUpperCase();
    }
}
