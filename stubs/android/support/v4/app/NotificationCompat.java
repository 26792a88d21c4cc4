package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Stand-in for the support library's NotificationCompat, in the short member names that the app
 * calls; it hands on to android.app.Notification.Builder.
 */
public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;
        private int flags;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Small icon. */
        public Builder a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Ongoing. */
        public Builder a(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** Auto-cancel. */
        public Builder b(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Content view. */
        public Builder a(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        /** Big content view. */
        public Builder b(RemoteViews views) {
            builder.setCustomBigContentView(views);
            return this;
        }

        /** Adds a flag to the built notification's flags. */
        public Builder b(int flag) {
            flags |= flag;
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            Notification notification = builder.build();
            notification.flags |= flags;
            return notification;
        }
    }
}
