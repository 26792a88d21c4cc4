/*
 * Robolectric tests that click the main screen's buttons and inspect the notifications posted
 * under ids 100 and 101 through ShadowNotificationManager. The RemoteViews of each notification
 * are inflated against the activity, so their texts, icon and timer can be read. Their
 * PendingIntents are unwrapped to the Intents they would start. The tests cover a successful
 * connect, a confirmed disconnect, and a connect refused for lack of network.
 */
package master.app.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import cc.pudding.hoax.telegram.R;
import master.app.vpnmaster.ui.MainActivity;
import master.app.vpnmaster.ui.ResultActivity;
import master.app.vpnmaster.ui.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private MainActivity main;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, so the views of activity_main
        // exist before a test clicks them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records each notification by its id, and the helpers below read from it.
        notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private View shown(RemoteViews views) {
        // apply inflates the RemoteViews into real views under a throwaway parent, as the
        // notification shade would.
        return views.apply(main, new FrameLayout(main));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent opened(PendingIntent intent) {
        // Reads back the Intent that the PendingIntent wraps, without sending it.
        return shadowOf(intent).getSavedIntent();
    }

    private long connect() {
        // Moving the clock forward five seconds first gives each connect a new elapsedRealtime, so
        // a reused timer base can be told apart from a fresh one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        main.findViewById(R.id.connect).performClick();
        // Returns the Chronometer base shown in the status notification, which the tests compare
        // with elapsedRealtime.
        return ((Chronometer) shown(notifications.getNotification(100).contentView)
                .findViewById(R.id.notice_timer)).getBase();
    }

    @Test
    public void connectPostsConnectedStatusAndPush() {
        long base = connect();
        Notification status = notifications.getNotification(100);
        View statusView = shown(status.contentView);
        assertEquals(R.mipmap.notice_small_icon_connected, status.getSmallIcon().getResId());
        assertEquals("VPN connected", text(statusView, R.id.notice_connected_state));
        // The base equals the current elapsedRealtime, so on the first connect the timer starts
        // from zero.
        assertEquals(SystemClock.elapsedRealtime(), base);
        assertEquals(MainActivity.class.getName(), opened(status.contentIntent).getComponent().getClassName());

        Notification push = notifications.getNotification(101);
        View pushView = shown(push.bigContentView);
        assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.connected_notification_title))
                .contains(text(pushView, R.id.push_notice_title)));
        Intent result = opened(push.contentIntent);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("connect_push", result.getStringExtra("connected_push"));

        // A second connect five seconds later keeps the same base, so the stored connect time is
        // reused rather than reset.
        assertEquals(base, connect());
    }

    @Test
    public void confirmedDisconnectPostsDisconnectedAndResetsTimer() {
        long base = connect();
        main.findViewById(R.id.disconnect).performClick();
        // Clicking the dialog's disconnect button runs the listener in MainActivity, which clears
        // the connect time.
        ShadowDialog.getLatestDialog().findViewById(R.id.disconnect_dialog_layout_disconnect).performClick();

        Notification status = notifications.getNotification(100);
        View statusView = shown(status.contentView);
        assertEquals(R.mipmap.notice_small_icon_disconnect, status.getSmallIcon().getResId());
        assertEquals("VPN disconnected", text(statusView, R.id.notice_connected_state));
        assertEquals(View.GONE, statusView.findViewById(R.id.notice_timer).getVisibility());

        Notification push = notifications.getNotification(101);
        assertEquals("Protect", text(shown(push.bigContentView), R.id.push_notice_button));
        Intent splash = opened(push.contentIntent);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("disconnect_push", splash.getStringExtra("disconnected_push"));

        // Because the time was cleared, the next connect gets a new base, five seconds later than
        // the old one.
        assertNotEquals(base, connect());
    }

    @Test
    public void refusedConnectShowsFailedStatusOnly() {
        // With no active network the connect is refused, as VpnDialogsTest also checks.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        main.findViewById(R.id.connect).performClick();
        Notification status = notifications.getNotification(100);
        assertEquals(R.mipmap.notice_small_icon_disconnect, status.getSmallIcon().getResId());
        assertEquals("Connection failed", text(shown(status.contentView), R.id.notice_connected_state));
        // A refused connect posts nothing under id 101.
        assertNull(notifications.getNotification(101));
    }
}
