package master.app.libad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import master.app.vpnmaster.keys.AdUnitIds;

/**
 * Stand-in for the ad library's ad loader (ads are not rebuilt): a slot with an ID in
 * keys/AdUnitIds gets a plain placeholder view that reads "Ad", handed over at once.
 */
public class AdViewCreator {
    private static final AdViewCreator INSTANCE = new AdViewCreator();

    public static AdViewCreator getInstance() {
        return INSTANCE;
    }

    public void requestCardAd(ViewGroup container, int slot, AdListener listener) throws NoSuchIdException {
        if (slot < 0 || slot >= AdUnitIds.adUnitIds.length) {
            throw new NoSuchIdException("No ad unit ID for slot " + slot);
        }
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        listener.onAdLoadedFinish(slot, placeholder);
    }

    public interface AdListener {
        void onAdLoadedFinish(int position, View adView);

        void onAdLoadedError(int position, int errorCode);

        void onAdClicked(int position);

        void onAdClosed(int position);
    }

    public static class NoSuchIdException extends Exception {
        public NoSuchIdException(String message) {
            super(message);
        }
    }
}
