package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A value-type message that wraps a {@code String} for parcelability.
 */
public final class ParcelableString extends BaseMessage {
  public final String value;

  /**
   * A creator for building {@link ParcelableString} from a parcel.
   */
  public static final Parcelable.Creator CREATOR =
      new ParcelableCreator(2);

  /**
   * Creates a new instance.
   */
  public ParcelableString(String value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = ParcelHelper.beginHeader(dest);
    // Id 1 is the only id case 2 of the creator reads. Under any other id the value would be
    // skipped and come back null.
    ParcelHelper.writeString(dest, 1, value);
    ParcelHelper.endHeader(dest, header);
  }
}
