package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Creator for the result messages written with chl: kind 19 a classification list, else a text. */
public final class ResultCreator implements Parcelable.Creator {
    private final int kind;

    public ResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = ParcelHelper.readObjectEnd(in);
        ArrayList results = null;
        AccountSettings info = null;
        String text = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int id = ParcelHelper.getFieldId(header);
            if (kind == 19 && id == 1) {
                results = ParcelHelper.readTypedList(in, header, TextWithWeight.CREATOR);
            } else if (kind == 19 && id == 2) {
                info = (AccountSettings) ParcelHelper.readParcelable(in, header,
                        AccountSettings.CREATOR);
            } else if (kind != 19 && id == 1) {
                text = ParcelHelper.readString(in, header);
            } else {
                ParcelHelper.skipUnknownField(in, header);
            }
        }
        ParcelHelper.validateEnd(in, end);
        return kind == 19 ? new ClassificationResultList(results, info) : new TextResult(text);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 19 ? new ClassificationResultList[size] : new TextResult[size];
    }
}
