package unnamed;

import android.content.Context;
import android.os.UserManager;

/** Whether the user's storage can be used yet. */
final class ContextUtils {
    private ContextUtils() {
    }

    /** True once the user is unlocked, so credential-protected storage is available. */
    static boolean isReady(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.isUserUnlocked();
    }
}
