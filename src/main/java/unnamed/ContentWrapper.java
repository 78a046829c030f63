/*
 * Wraps one AccountSettings value as a parcelable message that can also be stored in a Bundle
 * through BundleHelper. The content field is final, so withInferenceInfo returns a new wrapper
 * instead of changing this one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// Single-field parcelable wrapping AccountSettings (field 1)
public final class ContentWrapper extends BaseMessage implements AccountSource {
    public static final Parcelable.Creator CREATOR = new ResultCreator(7);
    public static final BundleReader FACTORY = new BundleReaders();
    public final AccountSettings content;

    public ContentWrapper(AccountSettings content) {
        this.content = content;
    }

    @Override
    public AccountSource withInferenceInfo(AccountSettings content) {
        return new ContentWrapper(content);
    }

    @Override
    public AccountSettings getInferenceInfo() {
        return content;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        BundleHelper.saveToBundle(this, bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AccountSettings content = this.content;
        int header = ParcelHelper.beginHeader(parcel);
        // The content goes inside the header opened just above; beginHeader must come before any
        // field, and endHeader closes the object with the position it returned.
        ParcelHelper.writeParcelable(parcel, 1, content, flags);
        ParcelHelper.endHeader(parcel, header);
    }
}
