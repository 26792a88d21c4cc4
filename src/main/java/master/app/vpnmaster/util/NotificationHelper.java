/*
 * Builds and posts two kinds of notification from custom RemoteViews layouts, chosen by an integer
 * status: 10 for connected and 20 for disconnected, plus 90 for a failed connect in the status
 * notification only. showStatusNotification always posts under id 100 and opens MainActivity on
 * tap. In the connected case it reads the connect time kept in AppConfig, and may write it, so
 * that the chronometer counts from that moment. showPushNotification posts under id 101,
 * cancelling any earlier one first, with text picked at random from string arrays and a button
 * whose target depends on the status.
 */
package master.app.vpnmaster.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import cc.pudding.hoax.telegram.R;

import master.app.vpnmaster.AppApplication;
import master.app.vpnmaster.config.AppConfig;
import master.app.vpnmaster.ui.MainActivity;
import master.app.vpnmaster.ui.ResultActivity;
import master.app.vpnmaster.ui.SplashActivity;

public class NotificationHelper {

    /**
     * @param status VPN 连接状态
     */
    public static void showStatusNotification(int status, Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        final RemoteViews statusView = new RemoteViews(context.getPackageName(),
                R.layout.notification_layout);

        switch (status) {
            case 10:
                statusView.setImageViewResource(R.id.notice_icon, R.mipmap.connected);
                statusView.setTextViewText(R.id.notice_connected_state, context
                        .getString(R.string.vpn_connected));

                // The chronometer base is measured on the elapsedRealtime clock, which counts from
                // boot including deep sleep, so the stored connect time must come from this same
                // clock.
                long nowTime = SystemClock.elapsedRealtime();
                long connectedTime = AppConfig.getInstance().getConnectedTime();
                long delta = 0;
                // A stored time of 0 means no connect time is recorded yet. Then delta stays 0 and
                // timerBase equals now.
                if (connectedTime != 0) {
                    delta = nowTime - connectedTime;
                }
                // timerBase equals the stored connect time whenever one exists. Example: stored
                // 5000, now 8000 gives delta 3000 and timerBase 5000, so the timer shows 3
                // seconds.
                long timerBase = nowTime - delta;
                // This branch runs when delta is 0 or negative. With no stored time, now is saved
                // so that later calls count from it. A stored time lying ahead is left alone:
                // stored 9000 and now 8000 give a timerBase of 9000, so the timer starts from 0.
                if (nowTime <= timerBase) {
                    if (AppConfig.getInstance().getConnectedTime() == 0) {
                        AppConfig.getInstance().setConnectedTime(nowTime);
                    }
                } else {
                    // With a stored time in the past, the chronometer base becomes that stored
                    // time rather than the current moment.
                    nowTime = timerBase;
                }

                statusView.setViewVisibility(R.id.notice_timer, View.VISIBLE);
                // The final argument, true, starts the chronometer counting up from the base.
                statusView.setChronometer(R.id.notice_timer, nowTime, null, true);
                builder.setSmallIcon(R.mipmap.notice_small_icon_connected);
                // Ongoing and not auto-cancelled, so the user cannot swipe away the connected
                // notification.
                builder.setAutoCancel(false);
                builder.setOngoing(true);
                break;

            // The disconnected and failed cases hide the timer and leave auto-cancel and ongoing
            // at the builder defaults.
            case 20:
                statusView.setViewVisibility(R.id.notice_timer, View.GONE);
                statusView.setImageViewResource(R.id.notice_icon, R.mipmap.disconnected);
                statusView.setTextViewText(R.id.notice_connected_state, context.getString(R.string
                        .vpn_disconnected));
                builder.setSmallIcon(R.mipmap.notice_small_icon_disconnect);
                break;
            case 90:
                statusView.setViewVisibility(R.id.notice_timer, View.GONE);
                statusView.setImageViewResource(R.id.notice_icon, R.mipmap.connected_failed);
                statusView.setTextViewText(R.id.notice_connected_state, context
                        .getString(R.string.connected_failed));
                builder.setSmallIcon(R.mipmap.notice_small_icon_disconnect);
                break;
            default:
                break;
        }

        // A fixed request code of 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one
        // PendingIntent and refresh its extras.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pIntent);
        builder.setContent(statusView);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = builder.build();
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 100 makes each call replace the previous status notification instead of
        // adding another one.
        notificationManager.notify(100, notification);
    }

    /**
     * Any status other than 10 or 20 sets no content intent, text or small icon, but the method
     * still posts the notification.
     */
    public static void showPushNotification(int status, Context context) {
        Intent intent;
        PendingIntent pendingIntent;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.push_notification_layout);
        String[] disconnectedNoticeMessageArray = context.getResources().getStringArray(R.array
                .disconnected_notification_message);
        String[] connectedNoticeTitleArray = context.getResources().getStringArray(R.array
                .connected_notification_title);
        String[] connectedNoticeMessageArray = context.getResources().getStringArray(R.array
                .connected_notification_message);
        String[] connectedNoticeButtonArray = context.getResources().getStringArray(R.array
                .push_connected_button);
        // Math.random() returns a value in [0, 1), so random is 0 or 1, and each array indexed
        // with it needs at least two entries. For example, 0.73 * 2 = 1.46, which truncates to 1.
        int random = (int) (Math.random() * 2);
        switch (status) {
            case 10:
                // 连接成功时，发push的方式
                intent = new Intent(AppApplication.getContext(), ResultActivity.class);
                intent.putExtra("connected_push", "connect_push");
                pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The same PendingIntent serves as both the notification tap target and the button
                // click target.
                builder.setContentIntent(pendingIntent);

                contentView.setImageViewResource(R.id.push_notice_icon, R.mipmap
                        .push_connected_notice_icon);
                contentView.setTextViewText(R.id.push_notice_title, connectedNoticeTitleArray[random]);
                contentView.setTextViewText(R.id.push_notice_connected_state,
                        connectedNoticeMessageArray[random]);
                contentView.setTextViewText(R.id.push_notice_button, connectedNoticeButtonArray[random]);
                contentView.setOnClickPendingIntent(R.id.push_notice_button, pendingIntent);
                builder.setSmallIcon(R.mipmap.notice_small_icon_speed_up);
                break;
            // For disconnect, only the message is picked at random; the title and the button text
            // are fixed strings.
            case 20:
                // 断开连接时，发push的方式
                intent = new Intent(AppApplication.getContext(), SplashActivity.class);
                intent.putExtra("disconnected_push", "disconnect_push");
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent
                        .FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
                contentView.setImageViewResource(R.id.push_notice_icon, R.mipmap
                        .push_disconnected_notice_icon);
                contentView.setTextViewText(R.id.push_notice_connected_state, disconnectedNoticeMessageArray
                        [random]);
                contentView.setTextViewText(R.id.push_notice_title, context.getString(R.string
                        .push_disconnected_notification_title));
                contentView.setTextViewText(R.id.push_notice_button, context.getString(R.string
                        .push_notification_protect));
                contentView.setOnClickPendingIntent(R.id.push_notice_button, pendingIntent);
                builder.setSmallIcon(R.mipmap.notice_small_icon_protect);
                break;
            default:
                break;
        }

        // The layout is set only as the expanded content view, and the builder's standard title
        // and text are never set.
        builder.setCustomBigContentView(contentView);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        Notification notification = builder.build();
        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling id 101 before notifying removes the previous push, so the new one is posted
        // afresh rather than updated in place.
        notificationManager.cancel(101);
        notificationManager.notify(101, notification);
    }

}
