package unnamed;

import android.os.IBinder;

/** The binder through which a resolved account is read. */
public final class AccountAccessor {
    public final IBinder binder;

    public AccountAccessor(IBinder binder) {
        this.binder = binder;
    }
}
