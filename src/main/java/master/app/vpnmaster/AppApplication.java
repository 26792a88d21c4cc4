/*
 * Stores the application Context in a static field when the app starts, for code that has no
 * Context of its own, and tells whether the build is debuggable.
 */
package master.app.vpnmaster;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is set only here, so getContext and isRegionCheckDisabled need onCreate to
        // have run first.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The region check is off only in a debuggable build.
     */
    public static boolean isRegionCheckDisabled() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
