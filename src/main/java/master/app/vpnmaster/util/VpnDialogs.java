/*
 * Shows the VPN-related dialogs: alerts for a refused region and for no network, a gate that
 * decides whether a connect may start, and a confirm dialog for disconnecting or switching server
 * that may carry a card ad. One lazily created instance keeps the Context passed on the first
 * getInstance call. Later calls ignore their argument, so the two alerts and canConnect always use
 * that first context. The confirm dialog instead takes its context as a parameter and reports the
 * user's choice through DisconnectListener.
 */
package master.app.vpnmaster.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.pudding.hoax.telegram.R;

import master.app.libad.AdViewCreator;
import master.app.libad.manager.AdSwitcher;
import master.app.vpnmaster.AppApplication;
import master.app.vpnmaster.config.AppConfig;

/**
 * Vpn 相关对话框
 */
public class VpnDialogs {
    /**
     * Created on the first getInstance call and never replaced or cleared; the null check is not
     * synchronized.
     */
    private static VpnDialogs instance;
    private final static String TAG = VpnDialogs.class.getSimpleName();
    /**
     * Builds the alert dialogs and supplies their strings, so it must be a context that can host a
     * dialog, such as an Activity.
     */
    private Context context;

    private VpnDialogs(Context context) {
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static VpnDialogs getInstance(Context context) {
        if (instance == null) {
            instance = new VpnDialogs(context);
        }
        return instance;
    }

    /**
     * The OK button only dismisses; no other action follows.
     */
    public void showVpnDeniedDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(context.getResources().getString(R.string.vpn_denied_dialog_title));
        dialog.setMessage(context.getResources().getString(R.string.vpn_denied_dialog_message));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Reuses the denied-dialog title with the network_support message.
     */
    public void showNetworkSupportDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(context.getResources().getString(R.string.vpn_denied_dialog_title));
        dialog.setMessage(context.getResources().getString(R.string.network_support));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 是否可以连接 Vpn，如果不能，会有对话框提醒用户
     */
    public boolean canConnect() {
        // The checks run in order, network first and then region. The first check that fails shows
        // its dialog and returns false.
        boolean canConnect = false;
        if (!NetworkUtils.isNetworkAvailable(AppApplication.getContext())) {
            // getInstance returns this same instance here, so the dialog uses the stored context.
            VpnDialogs.getInstance(context).showNetworkSupportDialog();
            return canConnect;
        }
        // When region checking is enabled, a missing country code allows the connect, and only the
        // exact code CN is refused. For example, null gives true, "US" gives true and "CN" gives
        // false. The match is case-sensitive.
        if (!AppApplication.isRegionCheckDisabled()) {
            if (AppConfig.getInstance().getCountryCode() == null) {
                canConnect = true;
            } else {
                if (AppConfig.getInstance().getCountryCode() != null
                        && AppConfig.getInstance().getCountryCode().equals("CN")) {
                    VpnDialogs.getInstance(context).showVpnDeniedDialog();
                    return canConnect;
                }
                canConnect = true;
            }
        } else {
            canConnect = true;
        }
        return canConnect;
    }

    /**
     * A flag of -1 makes this a disconnect prompt, and any other value makes it a switch-server
     * prompt. The action button passes the flag unchanged to the listener, while cancel only
     * dismisses.
     */
    public void showDisconnectDialog(Context context, final int flag, final DisconnectListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(AppApplication.getContext()).inflate(R.layout.disconnect_dialog_layout, null, false);
        TextView textView = (TextView) view.findViewById(R.id.disconnect_dialog_layout_title);
        Button cancel = (Button) view.findViewById(R.id.disconnect_dialog_layout_cancel);
        Button disconnect = (Button) view.findViewById(R.id.disconnect_dialog_layout_disconnect);
        RelativeLayout dialogContainerAdLayout = (RelativeLayout)
                view.findViewById(R.id.disconnect_dialog_layout_ad_container);
        // The switch-server text is the default and is overwritten only when flag is -1.
        disconnect.setText(R.string.switch_server);
        textView.setText(R.string.do_you_want_switch_server);
        if (flag == -1) {
            disconnect.setText(R.string.disconnect);
            textView.setText(R.string.do_you_want_disconnect_vpn);
        }
        // The ad request starts before the dialog is shown, and the container is filled whenever
        // the ad arrives.
        loadDisconnectAd(context, dialogContainerAdLayout);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so callers must supply one. It runs
                // before the dialog is dismissed.
                listener.onDisconnectChoice(flag);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.setView(view);
        // getWindow returns the window because create() has already built the dialog. Its height
        // is set to wrap its content and it is centred on screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Does nothing unless AdSwitcher enables the slot; the same AD_DISCONNECT_DIALOG integer names
     * the slot for both the switch check and the ad request.
     */
    private void loadDisconnectAd(Context context, final ViewGroup dialogContainerAdLayout) {
        if (AdSwitcher.getInstance().isEnable(context.getResources().getInteger(R.integer.AD_DISCONNECT_DIALOG))) {
            try {
                AdViewCreator.getInstance().requestCardAd(dialogContainerAdLayout, context.getResources().getInteger(R.integer.AD_DISCONNECT_DIALOG), new AdViewCreator.AdListener() {
                    @Override
                    public void onAdLoadedFinish(int position, View adView) {
                        // The container becomes visible only once an ad loads; on error, click or
                        // close nothing happens.
                        dialogContainerAdLayout.setVisibility(View.VISIBLE);
                        // A view can have only one parent, so the ad is detached from any earlier
                        // container before it is added here.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        dialogContainerAdLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    @Override
                    public void onAdLoadedError(int position, int errorCode) {

                    }

                    @Override
                    public void onAdClicked(int position) {

                    }

                    @Override
                    public void onAdClosed(int position) {

                    }
                });
            } catch (AdViewCreator.NoSuchIdException e) {
                // A NoSuchIdException is only printed, leaving the dialog without an ad.
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the flag given to showDisconnectDialog when the user confirms.
     */
    public interface DisconnectListener {
        void onDisconnectChoice(int flag);
    }
}
