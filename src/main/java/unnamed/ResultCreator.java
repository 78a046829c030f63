/*
 * Rebuilds one of several parcelable message types from a Parcel, the type picked by the kind
 * given at construction. createFromParcel walks the object's fields up to its end, keeps each
 * value in a slot chosen by kind and field id, and skips the rest. It then builds the kind's type
 * from those slots, and newArray gives an array of the same type. Kinds outside 7 to 19 all fall
 * to TextResult.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The app's creator for the request and result messages of kinds 7 to 20; each message's CREATOR
 * passes its kind, and the ids read here are the ones its writeToParcel writes.
 */
public final class ResultCreator implements Parcelable.Creator {
    /**
     * Set once per creator; both methods switch on it, so the objects and the arrays stay matched
     * for one kind.
     */
    private final int kind;

    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The end position of the object's fields; the loop reads headers until the data position
        // reaches it.
        int end = ParcelHelper.readObjectEnd(in);
        ArrayList list = null;
        ArrayList second = null;
        AccountSettings info = null;
        String text = null;
        String text2 = null;
        float f = 0f;
        // Indexed directly by field id, so it needs room for id 12, StreamingState's highest int
        // field; kind 14's id 3 lands in ints[3].
        int[] ints = new int[13];
        IBinder callback = null;
        IBinder taskCallback = null;
        PairOfLists config = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = ParcelHelper.getFieldId(header);
            // The kind and the field id together pick the reader: 1406 is StreamingState's id 6.
            switch (kind * 100 + id) {
                // Each case key is kind times 100 plus the id, so kind 7 with id 1 gives 701; a
                // field seen twice keeps its last value.
                case 701, 1102, 1502, 1902 -> info = (AccountSettings) ParcelHelper.readParcelable(in,
                        header, AccountSettings.CREATOR);
                case 801, 901, 1301, 1601, 1701, 2001 -> text = ParcelHelper.readString(in, header);
                case 802 -> text2 = ParcelHelper.readString(in, header);
                case 902, 1002, 1403, 1404, 1405, 1407, 1408, 1410, 1412 ->
                        ints[id] = ParcelHelper.readInt(in, header);
                case 1001 -> list = ParcelHelper.readTypedList(in, header, TwoStrings.CREATOR);
                case 1101 -> list = ParcelHelper.readTypedList(in, header, KeyedCount.CREATOR);
                case 1201 -> list = ParcelHelper.readStringList(in, header);
                case 1202 -> second = ParcelHelper.readStringList(in, header);
                case 1401 -> list = ParcelHelper.readTypedList(in, header, StringHolder.CREATOR);
                case 1402, 1503, 1702 -> f = ParcelHelper.readFloat(in, header);
                case 1406 -> callback = ParcelHelper.readIBinder(in, header);
                case 1409 -> taskCallback = ParcelHelper.readIBinder(in, header);
                case 1411 -> config = (PairOfLists) ParcelHelper.readParcelable(in, header,
                        PairOfLists.CREATOR);
                case 1501 -> list = ParcelHelper.readTypedList(in, header, TextLabel.CREATOR);
                case 1801 -> list = ParcelHelper.readTypedList(in, header, SingleText.CREATOR);
                case 1901 -> list = ParcelHelper.readTypedList(in, header, TextWithWeight.CREATOR);
                // Ids the current kind does not use, such as id 3 in a kind 8 parcel, are skipped
                // so that reading stays aligned.
                default -> ParcelHelper.skipUnknownField(in, header);
            }
        }
        // Called once the loop has stopped at or beyond end, to check the position against it.
        ParcelHelper.validateEnd(in, end);
        // Fields the parcel lacked stay at their starting values, null, 0 or 0f, and go to the
        // constructor as they are.
        return switch (kind) {
            case 7 -> new ContentWrapper(info);
            case 8 -> new TwoStrings(text, text2);
            case 9 -> new KeyedCount(text, ints[2]);
            case 10 -> new ItemsWithCount(list, ints[2]);
            case 11 -> new ItemsAndContent(list, info);
            case 12 -> new PairOfLists(list, second);
            case 13 -> new StringHolder(text);
            case 14 -> new StreamingState(list, f, ints[3], ints[4], ints[5], callback, ints[7],
                    ints[8], taskCallback, ints[10], config, ints[12]);
            case 15 -> new ItemsWithScale(list, info, f);
            case 16 -> new SingleText(text);
            case 17 -> new TextWithWeight(text, f);
            case 18 -> new TextOnlyList(list);
            case 19 -> new ClassificationResultList(list, info);
            // Kind 20 reads id 1 into text; any kind not listed skips every field and gets a
            // TextResult with a null text.
            default -> new TextResult(text);
        };
    }

    @Override
    public Object[] newArray(int size) {
        // Mirrors the kinds of createFromParcel so arrays match the objects it creates.
        return switch (kind) {
            case 7 -> new ContentWrapper[size];
            case 8 -> new TwoStrings[size];
            case 9 -> new KeyedCount[size];
            case 10 -> new ItemsWithCount[size];
            case 11 -> new ItemsAndContent[size];
            case 12 -> new PairOfLists[size];
            case 13 -> new StringHolder[size];
            case 14 -> new StreamingState[size];
            case 15 -> new ItemsWithScale[size];
            case 16 -> new SingleText[size];
            case 17 -> new TextWithWeight[size];
            case 18 -> new TextOnlyList[size];
            case 19 -> new ClassificationResultList[size];
            default -> new TextResult[size];
        };
    }
}
