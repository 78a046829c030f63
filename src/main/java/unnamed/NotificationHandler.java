package unnamed;

import android.content.Context;

/** The app-context part of the file backend that IndexedProvider kind 16 builds. */
public final class NotificationHandler {
    final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }
}
