/*
 * Holds an immutable list of entries plus account settings and writes both into a parcel as fields
 * 1 and 2. The creator built with type code 4 reads them back. Two instances are equal when both
 * the list and the settings are equal, and hashCode uses the same two fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.List;

/**
 * A message that holds an immutable list of entries together with account settings.
 */
public final class ParcelableAccountEntries
    implements ContentProvider2, AccountSource, TokenSource {
  public final ImmutableList items;
  public final AccountSettings settings;

  public static final BundleReader converter = new BundleReaders();

  /**
   * A creator that builds instances of {@link ParcelableAccountEntries}.
   */
  public static final Parcelable.Creator CREATOR =
      new ParcelableCreator(4);

  /**
   * Creates a new instance.
   */
  public ParcelableAccountEntries(List entries, AccountSettings account) {
    // Both the constructor and withInferenceInfo pass the list through ImmutableList.o.
    this.items = ImmutableList.o(entries);
    this.settings = account;
  }

  @Override
  public AccountSource withInferenceInfo(AccountSettings account) {
    // Leaves this instance unchanged and returns a new one that keeps the same items but carries
    // the given settings.
    return new ParcelableAccountEntries(items, account);
  }

  @Override
  public AccountSettings getInferenceInfo() {
    return settings;
  }

  @Override
  public ImmutableList getLeadingTokens() {
    int d = ImmutableList.d;
    return dni.a;
  }

  @Override
  public ImmutableList getTrailingTokens() {
    int d = ImmutableList.d;
    return dni.a;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof ParcelableAccountEntries)) {
      return false;
    }

    ParcelableAccountEntries message = (ParcelableAccountEntries) other;

    return Objects.equals(items, message.items) && Objects.equals(settings, message.settings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, settings);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void saveToBundle(Bundle dest, String key) {
    BundleHelper.populateBundle(this, dest, key);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ImmutableList list = items;
    // The position from beginHeader must be passed to endHeader after the last field. Field ids 1
    // and 2 must stay in step with case 4 of ParcelableCreator.
    int pos = ParcelHelper.beginHeader(dest);
    ParcelHelper.writeTypedList(dest, 1, list);
    ParcelHelper.writeParcelable(dest, 2, settings, flags);
    ParcelHelper.endHeader(dest, pos);
  }
}
