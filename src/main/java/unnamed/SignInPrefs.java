/*
 * Reads strings from one private SharedPreferences file (mode 0 is MODE_PRIVATE), holding a
 * per-instance lock around each read; a missing key yields null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
	/**
	 * Class-wide lock, separate from the per-instance lock that getString uses.
	 */
	public static final Lock LOCK = new ReentrantLock();
	public static SignInPrefs instance;
	private final Lock lock;
	private final SharedPreferences prefs;

	public SignInPrefs(Context context) {
		this.lock = new ReentrantLock();
		this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
	}

	public final String getString(String key) {
		this.lock.lock();

		try {
			return prefs.getString(key, null);
		} finally {
			this.lock.unlock();
		}
	}
}
