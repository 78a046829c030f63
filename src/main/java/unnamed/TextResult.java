/*
 * Carries a single string as a Parcelable entry that reports a fixed request kind and role.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TextResult extends cgz implements EntryProvider {
    public static final Parcelable.Creator CREATOR = new ResultCreator(20);
    public static final BundleReader READER = new BundleReaders();
    public final String text;

    public TextResult(String text) {
        this.text = text;
    }

    /**
     * Returns 0, and getRole returns BoolFlag.FALSE, for every instance whatever its text.
     */
    @Override
    public final int getRequestKind() {
        return 0;
    }

    @Override
    public final BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String key) {
        BundleHelper.h(this, bundle, key);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.text;
        // The string is written as field 1 between chl.c and chl.e.
        int c = chl.c(parcel);
        chl.r(parcel, 1, str);
        chl.e(parcel, c);
    }
}
