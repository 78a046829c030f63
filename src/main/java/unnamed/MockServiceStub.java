/*
 * Receives binder calls that feed or clear a MockState. Each data code adds one parcelable to the
 * matching list in the state and publishes it with a fixed tag. Code 1 clears the state and
 * publishes null with tag 0. The stub keeps the reference it was given, so the constructor's
 * caller sees every change. Each handled code writes only the no-exception header.
 */
package unnamed;

import android.os.Parcel;

public final class MockServiceStub extends RemoteStub implements IMockService {
    /**
     * Null with the no-arg constructor. Every handled code dereferences it, so the MockState
     * constructor must be used.
     */
    MockState state;

    public MockServiceStub() {
        super("com.google.android.apps.aicore.aidl.IMockService");
    }

    @Override // unnamed.RemoteStub
    protected final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Codes map as follows: 1 reset, 2 addResult (ChatList), 3 addMessage (ItemsWithScale), 4
        // addEvent (ImageDescriptionInfo) and 5 addInfo (StreamingResult). Any other code returns
        // false before any reply is written.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        StreamingResult streamingResult = (StreamingResult) ParcelUtil.readParcelable(parcel, StreamingResult.CREATOR);
                        ParcelUtil.checkFullyRead(parcel);
                        addInfo(streamingResult);
                    } else {
                        ImageDescriptionInfo detailSection = (ImageDescriptionInfo) ParcelUtil.readParcelable(parcel, ImageDescriptionInfo.CREATOR);
                        ParcelUtil.checkFullyRead(parcel);
                        addEvent(detailSection);
                    }
                } else {
                    ItemsWithScale itemsWithScale = (ItemsWithScale) ParcelUtil.readParcelable(parcel, ItemsWithScale.CREATOR);
                    ParcelUtil.checkFullyRead(parcel);
                    addMessage(itemsWithScale);
                }
            } else {
                ChatList chatGroup = (ChatList) ParcelUtil.readParcelable(parcel, ChatList.CREATOR);
                ParcelUtil.checkFullyRead(parcel);
                addResult(chatGroup);
            }
        } else {
            reset();
        }
        // Only codes 1 to 5 reach this line, so the header is written once per handled call.
        reply.writeNoException();
        return true;
    }

    public final void addEvent(ImageDescriptionInfo event) {
        MockState mockState = this.state;
        mockState.events.add(event);
        // The event is stored first, so it is already in the events list when publish runs.
        mockState.publish(event, 19);
    }

    public final void addResult(ChatList result) {
        MockState mockState = this.state;
        mockState.results.add(result);
        mockState.publish(result, 1);
    }

    public final void addInfo(StreamingResult info) {
        MockState mockState = this.state;
        mockState.infos.add(info);
        mockState.publish(info, 16);
    }

    public final void addMessage(ItemsWithScale messages) {
        MockState mockState = this.state;
        mockState.messages.add(messages);
        mockState.publish(messages, 3);
    }

    public final void reset() {
        MockState mockState = this.state;
        // clear runs before publish, so the published null follows an emptied state.
        mockState.clear();
        mockState.publish(null, 0);
    }

    public MockServiceStub(MockState state) {
        this();
        this.state = state;
    }
}
