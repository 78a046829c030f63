/*
 * Pairs a list of text classification results with inference info, adds value-based equality and a
 * readable toString, and writes both fields to a Parcel or Bundle. withInferenceInfo returns a
 * fresh instance, so an existing object never changes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.List;

public final class TextClassificationResult extends cgz implements AccountSource {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(1);
    public static final BundleReader READER = new BundleReaders();
    public final dly results;
    public final AccountSettings inferenceEventTraceResult;

    public TextClassificationResult(List list, AccountSettings inferenceEventTraceResult) {
        this.results = dly.o(list);
        this.inferenceEventTraceResult = inferenceEventTraceResult;
    }

    @Override
    public final AccountSource withInferenceInfo(AccountSettings inferenceEventTraceResult) {
        // The new object shares this results value and differs only in its inference info.
        return new TextClassificationResult(this.results, inferenceEventTraceResult);
    }

    @Override
    public final AccountSettings getInferenceInfo() {
        return this.inferenceEventTraceResult;
    }

    @Override
    public final void saveToBundle(Bundle bundle, String key) {
        BundleHelper.h(this, bundle, key);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult textResult = (TextClassificationResult) object;
        // Objects.equals lets two results whose inference info is null compare equal instead of
        // throwing.
        return Objects.equals(this.results, textResult.results) && Objects.equals(this.inferenceEventTraceResult, textResult.inferenceEventTraceResult);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the two fields equals compares, so equal objects get equal hash codes.
        return Objects.hash(results, inferenceEventTraceResult);
    }

    @Override
    public final String toString() {
        dly list = this.results;
        AccountSettings event = this.inferenceEventTraceResult;
        return "TextClassificationResult{results=" + list + ", inferenceEventTraceResult=" + event + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        dly list = this.results;
        // Fields 1 and 2 are written after chl.c and before chl.e, which receives the position c
        // that chl.c returned; any new field belongs between them.
        int c = chl.c(parcel);
        chl.u(parcel, 1, list);
        chl.q(parcel, 2, this.inferenceEventTraceResult, i);
        chl.e(parcel, c);
    }
}
