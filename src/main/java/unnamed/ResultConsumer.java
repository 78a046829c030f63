/*
 * Applies one of several consumer behaviours, chosen by the type code given at construction. Types
 * 0 and 1 forward a Bundle or an exception to a processing callback. Types 2 to 5 each write one
 * field of a message held by delegate, and any other type passes the value to fup.a. The delegate
 * and the accepted value must match the type, or accept throws ClassCastException.
 */
package unnamed;

import android.app.ondeviceintelligence.OnDeviceIntelligenceException;
import android.app.ondeviceintelligence.ProcessingCallback;
import android.app.ondeviceintelligence.StreamingProcessingCallback;
import android.os.Bundle;


import java.util.function.Consumer;

public final class ResultConsumer implements Consumer {
    public final Object delegate;
    private final int type;

    public ResultConsumer(Object delegate, int
            type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // Every type uses the interface's default andThen, so the chained consumer runs after this
        // accept returns.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Bundle result = (Bundle) obj;
                ((StreamingProcessingCallback) this.delegate).onPartialResult(result);
                return;
            case 1:
                OnDeviceIntelligenceException error = (OnDeviceIntelligenceException) obj;
                ((ProcessingCallback) this.delegate).onError(error);
                return;
            case 2:
                DecodeParams status = (DecodeParams) obj;
                // Bit 2 is tested before bit 1, so with b = 3 only the code d is stored, as value
                // case 5. With b = 1 the message c is stored as case 6; with neither bit set
                // nothing changes.
                if ((status.b & 2) != 0) {
                    int statusCode = status.d;
                    esk rsvgPaintServer = (esk) this.delegate;
                    // Before each write, delegate's t() runs when b.z() is false. The same object
                    // must also be an AllowlistConfigBuilder, whose b is cast to the FeatureConfig
                    // that gets written.
                    if (!rsvgPaintServer.b.z()) {
                        rsvgPaintServer.t();
                    }
                    FeatureConfig rsvgGradient = (FeatureConfig) ((AllowlistConfigBuilder) this.delegate).b;
                    FeatureConfig rsvgGradient2 = FeatureConfig.defaultInstance;
                    rsvgGradient.valueCase = 5;
                    rsvgGradient.value = statusCode;
                } else if ((status.b & 1) != 0) {
                    String errorMessage = status.c;
                    esk rsvgPaintServer2 = (esk) this.delegate;
                    if (!rsvgPaintServer2.b.z()) {
                        rsvgPaintServer2.t();
                    }
                    FeatureConfig rsvgGradient3 = (FeatureConfig) ((AllowlistConfigBuilder) this.delegate).b;
                    FeatureConfig rsvgGradient4 = FeatureConfig.defaultInstance;
                    // A null message throws NullPointerException before value case 6 is set.
                    errorMessage.getClass();
                    rsvgGradient3.valueCase = 6;
                    rsvgGradient3.value = errorMessage;
                }
                return;
            case 3:
                // Unboxing a null Long throws NullPointerException.
                long value = (Long) obj;
                esk rsvgPaintServer3 = (esk) this.delegate;
                if (!rsvgPaintServer3.b.z()) {
                    rsvgPaintServer3.t();
                }
                // Cases 3 to 5 need a delegate that is both an esk and a ByteStringHolder, whose b
                // is the ComplexEventMessage being changed.
                ComplexEventMessage complexEventMessage = (ComplexEventMessage) ((ByteStringHolder) this.delegate).b;
                ComplexEventMessage complexEventMessage2 = ComplexEventMessage.defaultInstance;
                // Each write also sets its own bit in presenceBits, leaving the other bits as they
                // are: 2 for timestamp, 4 for description, 16 for source.
                complexEventMessage.presenceBits |= 2;
                complexEventMessage.timestamp = value;
                return;
            case 4:
                String value2 = (String) obj;
                esk rsvgPaintServer4 = (esk) this.delegate;
                if (!rsvgPaintServer4.b.z()) {
                    rsvgPaintServer4.t();
                }
                ComplexEventMessage complexEventMessage3 = (ComplexEventMessage) ((ByteStringHolder) this.delegate).b;
                ComplexEventMessage complexEventMessage4 = ComplexEventMessage.defaultInstance;
                value2.getClass();
                complexEventMessage3.presenceBits |= 4;
                complexEventMessage3.description = value2;
                return;
            case 5:
                Grid grid = (Grid) obj;
                esk rsvgPaintServer5 = (esk) this.delegate;
                if (!rsvgPaintServer5.b.z()) {
                    rsvgPaintServer5.t();
                }
                ComplexEventMessage complexEventMessage5 = (ComplexEventMessage) ((ByteStringHolder) this.delegate).b;
                ComplexEventMessage complexEventMessage6 = ComplexEventMessage.defaultInstance;
                grid.getClass();
                complexEventMessage5.source = grid;
                complexEventMessage5.presenceBits |= 16;
                return;
            default:
                ((fup) this.delegate).a(obj);
                return;
        }
    }
}
