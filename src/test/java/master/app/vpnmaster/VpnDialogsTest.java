/*
 * Robolectric tests of VpnDialogs: the canConnect check that runs before a connect, and the
 * disconnect dialog. The shadows of ConnectivityManager and TelephonyManager set the network state
 * and the network country. The dialogs shown are read back through ShadowDialog and
 * ShadowAlertDialog. The tests cover a missing network, a denied country with and without the
 * debuggable flag, other countries, and the disconnect dialog's texts, ad slot, cancel and
 * confirm.
 */
package master.app.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cc.pudding.hoax.telegram.R;
import master.app.vpnmaster.ui.MainActivity;
import master.app.vpnmaster.util.VpnDialogs;

@RunWith(RobolectricTestRunner.class)
public class VpnDialogsTest {
    private MainActivity main;
    private VpnDialogs dialogs;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogs = VpnDialogs.getInstance(main);
    }

    private void setCountry(String iso) {
        // Sets what getNetworkCountryIso returns, which AppConfig turns to upper case, so "cn" is
        // read as "CN".
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
    }

    private String shownMessage() {
        // Reads the message of the latest AlertDialog, which tells which check refused the
        // connect.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void connectWithoutNetworkShowsNetworkDialog() {
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(dialogs.canConnect());
        assertEquals(main.getString(R.string.network_support), shownMessage());
    }

    @Test
    public void connectFromChinaIsDeniedUnlessDebuggable() {
        // The lower-case code also exercises the upper-casing in getCountryCode.
        setCountry("cn");
        assertFalse(dialogs.canConnect());
        assertEquals(main.getString(R.string.vpn_denied_dialog_message), shownMessage());

        // Clears the recorded dialogs, so the null check below sees only what the second call
        // shows.
        ShadowDialog.reset();
        // Setting FLAG_DEBUGGABLE makes AppApplication.isRegionCheckDisabled report true, so the
        // same country now passes.
        main.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(dialogs.canConnect());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectFromOtherOrUnknownCountryShowsNoDialog() {
        // With no country set, the connect is allowed.
        assertTrue(dialogs.canConnect());
        setCountry("us");
        assertTrue(dialogs.canConnect());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private String text(Dialog dialog, int id) {
        // Lists the texts under that view, formatted as "[a, b]".
        return StartApp.texts(dialog.findViewById(id)).toString();
    }

    @Test
    public void disconnectDialogShowsAdAndCancelChangesNothing() {
        main.findViewById(R.id.disconnect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[Do you want to disconnect the VPN?]", text(dialog, R.id.disconnect_dialog_layout_title));
        assertEquals("[Disconnect]", text(dialog, R.id.disconnect_dialog_layout_disconnect));
        View ad = dialog.findViewById(R.id.disconnect_dialog_layout_ad_container);
        // The ad container is visible and holds the "Ad" placeholder, so the dialog's ad request
        // went through.
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("[Ad]", StartApp.texts(ad).toString());

        dialog.findViewById(R.id.disconnect_dialog_layout_cancel).performClick();
        // Cancel dismisses the dialog and posts no notification, so the disconnect listener did
        // not run.
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void otherFlagShowsSwitchServerAndPassesIt() {
        List<Integer> chosen = new ArrayList<>();
        // chosen::add serves as the DisconnectListener and records each flag it receives.
        dialogs.showDisconnectDialog(main, 2, chosen::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[Do you want to switch server?]", text(dialog, R.id.disconnect_dialog_layout_title));
        assertEquals("[Switch]", text(dialog, R.id.disconnect_dialog_layout_disconnect));
        dialog.findViewById(R.id.disconnect_dialog_layout_disconnect).performClick();
        // The listener receives the flag given to showDisconnectDialog, 2 here, which shows the
        // switch-server texts; MainActivity passes -1 and gets the disconnect texts.
        assertEquals(Arrays.asList(2), chosen);
    }
}
