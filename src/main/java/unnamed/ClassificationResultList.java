/*
 * Holds a list of classification results together with inference info, and can be written to a
 * Parcel or saved into a Bundle. Instances never change: withInferenceInfo returns a new object
 * over the same results, and getTrailingTokens builds its tokens by mapping each stored result in
 * turn.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Stream;

import java.util.List;

public final class ClassificationResultList extends cgz implements AccountSource, TokenSource {
    public static final Parcelable.Creator CREATOR = new ResultCreator(19);
    public static final BundleReader READER = new BundleReaders();
    public final dly results;
    public final AccountSettings inferenceEventTraceResult;

    public ClassificationResultList(List list, AccountSettings inferenceEventTraceResult) {
        this.results = dly.o(list);
        this.inferenceEventTraceResult = inferenceEventTraceResult;
    }

    @Override
    public final AccountSource withInferenceInfo(AccountSettings inferenceEventTraceResult) {
        // Passes the already-built results back in, so the new instance shares them while this one
        // keeps its own inference info.
        return new ClassificationResultList(this.results, inferenceEventTraceResult);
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
    public final dly getLeadingTokens() {
        int d = dly.d;
        return dni.a;
    }

    @Override
    public final dly getTrailingTokens() {
        // Each result goes through MappingFunction(3) in stream order before dku.a gathers them.
        Stream stream = this.results.stream().map(new MappingFunction(3));
        int d = dly.d;
        return (dly) stream.collect(dku.a);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        dly list = this.results;
        int c = chl.c(parcel);
        chl.u(parcel, 1, list);
        chl.q(parcel, 2, this.inferenceEventTraceResult, i);
        chl.e(parcel, c);
    }
}
