/*
 * Wraps a platform Notification.Builder bound to a channel and exposes chained setters. Flag bits
 * are kept in a local mask and re-applied to the builder's matching boolean setters on every
 * change.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/** Builds the notification of a download on a notification channel. */
public final class NotificationBuilder {
    private final Notification.Builder builder;
    public String category;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new Notification.Builder(context, channelId);
    }

    public final NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public final NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Sets or clears Notification flag bits, such as 8, FLAG_ONLY_ALERT_ONCE. */
    public final void setFlag(int mask, boolean value) {
        // Example: flags 0, then setFlag(8, true) gives 8, so only setOnlyAlertOnce is true;
        // setFlag(8, false) then clears it back to 0.
        flags = value ? flags | mask : flags & ~mask;
        // All four flag-derived setters run on every call, so each reflects the whole accumulated
        // mask, not only the bit just changed.
        builder.setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        builder.setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        builder.setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        builder.setLocalOnly((flags & Notification.FLAG_LOCAL_ONLY) != 0);
    }
}
