/*
 * A Robolectric test that the Share button opens Android's chooser around an ACTION_SEND carrying
 * the share_url string, and that once the activity is finishing a click starts nothing.
 */
package master.app.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cc.pudding.hoax.telegram.R;
import master.app.vpnmaster.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareOpensChooserWithStoreLinkUnlessFinishing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_TEXT));

        // After finish the activity reports that it is finishing, and the test expects sharing to
        // be skipped then, so no further start is recorded.
        main.finish();
        main.findViewById(R.id.share).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
