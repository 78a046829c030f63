/*
 * Wraps a list of entries that can be rendered to text or to a token list. It writes itself to a
 * parcel as a single typed-list field, which the creator with type code 3 reads back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

/**
 * A message that contains a possibly empty list of strings.
 */
public final class ParcelableEntries extends BaseMessage implements ResumeState, SegmentPolicy {
  public static final BundleReader converter = new BundleReaders();

  public final ImmutableList items;

  /**
   * A creator for building {@link ParcelableEntries} from a parcel.
   */
  public static final Parcelable.Creator CREATOR =
      new ParcelableCreator(3);

  /**
   * Creates a new instance.
   */
  public ParcelableEntries(List entries) {
    this.items = ImmutableList.o(entries);
  }

  @Override
  public int getRequestKind() {
    return 0;
  }

  @Override
  public BoolFlag getRole() {
    return BoolFlag.FALSE;
  }

  @Override
  public ImmutableList getTokens() {
    int d = ImmutableList.d;
    return dni.a;
  }

  @Override
  public int getMaxTokens() {
    return 1;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public String render(AicTextViewHelper formatter, Options options) {
    // Bit 2 of options.flags wins over bit 1. With flags 3, the items go through
    // MessageUtils.joinStrings and the separator choice below is not reached.
    if ((options.flags & 2) != 0) {
      return MessageUtils.joinStrings(
          options, items.stream().map(new ItemFunction(5)));
    }

    // With flags 1 and separator ", ", the pieces are joined by ", ". With flags 0, they are
    // joined by a newline.
    String linebreak =
        (options.flags & 1) != 0 ? options.separator : "\n";
    return (String) items.stream()
        .flatMap(new ItemFunction(6))
        .collect(Collectors.joining(linebreak));
  }

  @Override
  public ImmutableList tokenize(AicTextViewHelper formatter) {
    Stream stream = items.stream().map(new ItemFunction(4));
    int d = ImmutableList.d;
    return (ImmutableList) stream.collect(dku.a);
  }

  @Override
  public void saveToBundle(Bundle dest, String field) {
    BundleHelper.populateBundle(this, dest, field);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ImmutableList list = items;
    int pos = ParcelHelper.beginHeader(dest);
    // Field id 1 must match case 3 of ParcelableCreator, which reads the elements as
    // ParcelableString.
    ParcelHelper.writeTypedList(dest, 1, list);
    ParcelHelper.endHeader(dest, pos);
  }
}
