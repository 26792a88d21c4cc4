/*
 * Opens the Facebook share dialog for the link in the share_url string resource, letting the SDK
 * pick the dialog mode.
 */
package master.app.vpnmaster.util;

import android.app.Activity;
import android.net.Uri;

import cc.pudding.hoax.telegram.R;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareHelper {
    public static void shareApp(Activity act) {
        // Returns without sharing when there is no activity or it is finishing, because a dialog
        // cannot be shown on it.
        if (act == null || act.isFinishing()) {
            return;
        }

        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(act.getString(R.string.share_url)))
                .build();
        ShareDialog shareDialog = new ShareDialog(act);
        shareDialog.show(shareLinkContent, ShareDialog.Mode.AUTOMATIC);
    }
}
