/*
 * The main screen, with buttons to connect, disconnect and share. Connecting posts notifications
 * according to the VpnDialogs check. Disconnecting first asks through a dialog, then clears the
 * stored connect time. Sharing is handed to ShareHelper.
 */
package master.app.vpnmaster.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cc.pudding.hoax.telegram.R;

import master.app.vpnmaster.config.AppConfig;
import master.app.vpnmaster.util.NotificationHelper;
import master.app.vpnmaster.util.ShareHelper;
import master.app.vpnmaster.util.VpnDialogs;

/**
 * The buttons of activity_main call onConnect, onDisconnect and onShare through android:onClick.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onConnect(View view) {
        // When canConnect allows it, a status notification and a push notification are both posted
        // with 10; a refusal posts only a status notification, with 90.
        if (VpnDialogs.getInstance(this).canConnect()) {
            NotificationHelper.showStatusNotification(10, this);
            NotificationHelper.showPushNotification(10, this);
        } else {
            NotificationHelper.showStatusNotification(90, this);
        }
    }

    public void onDisconnect(View view) {
        // The reset and the notifications sit inside the listener, so nothing changes until the
        // dialog reports a choice; the flag passed is -1.
        VpnDialogs.getInstance(this).showDisconnectDialog(this, -1, new VpnDialogs.DisconnectListener() {
            @Override
            public void onDisconnectChoice(int flag) {
                // Zero is what getConnectedTime gives when no time is stored, so this clears the
                // connect time.
                AppConfig.getInstance().setConnectedTime(0);
                NotificationHelper.showStatusNotification(20, MainActivity.this);
                NotificationHelper.showPushNotification(20, MainActivity.this);
            }
        });
    }

    public void onShare(View view) {
        ShareHelper.shareApp(this);
    }
}
