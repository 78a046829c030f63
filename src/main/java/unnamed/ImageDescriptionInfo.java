/*
 * Carries a parcelable record made of an item list, account settings and an extras list, and
 * exposes it as both an account source and a token source. Trailing tokens are built from the item
 * list, and leading tokens come from a shared constant. The record can be written into a parcel or
 * into a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are final; withInferenceInfo returns a new instance instead of changing settings.
 */
public final class ImageDescriptionInfo extends cgz implements AccountSource, TokenSource {
    public static final Parcelable.Creator CREATOR = new ModelCreator(15);
    public final List items;
    public final AccountSettings settings;
    public final List extras;

    public ImageDescriptionInfo(final List items, final AccountSettings settings, final List extras) {
        this.items = items;
        this.settings = settings;
        this.extras = extras;
    }

    public static final BundleReader READER = new BundleReaders();

    @Override
    public final AccountSource withInferenceInfo(final AccountSettings accountSettings) {
        // Only the settings differ in the new instance. The items and extras lists are the same
        // references, so a change made through one instance shows in the other.
        final List extras = this.extras;
        return new ImageDescriptionInfo(this.items, accountSettings, extras);
    }

    @Override
    public final AccountSettings getInferenceInfo() {
        return this.settings;
    }

    @Override
    public final void saveToBundle(final Bundle bundle, final String s) {
        BundleHelper.put(this, bundle, s);
    }

    @Override
    public final dly getLeadingTokens() {
        int d = dly.d;
        return dni.a;
    }

    @Override
    public final dly getTrailingTokens() {
        // This is rebuilt from the item list on each call; extras and settings play no part in it.
        return dly.o(this.items);
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from the opening call is passed to the closing call after the three fields,
        // numbered 1 to 3, have been written in that order.
        final int c = chl.c(parcel);
        chl.s(parcel, 1, items);
        chl.q(parcel, 2, settings, i);
        chl.u(parcel, 3, extras);
        chl.e(parcel, c);
    }
}
