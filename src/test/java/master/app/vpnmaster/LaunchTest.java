/*
 * A Robolectric test that starts the app as the launcher does and checks that it lands on
 * MainActivity showing Connect, Disconnect and Share.
 */
package master.app.vpnmaster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import master.app.vpnmaster.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherLeadsToMainScreenWithItsButtons() throws Exception {
        Activity screen = StartApp.launch();
        assertEquals(MainActivity.class, screen.getClass());
        // texts walks the views depth first, so the expected order follows the layout's order.
        assertEquals(Arrays.asList("Connect", "Disconnect", "Share"),
                StartApp.texts(screen.findViewById(android.R.id.content)));
    }
}
