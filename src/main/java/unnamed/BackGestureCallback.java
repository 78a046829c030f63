/*
 * Forwards each phase of a back gesture to the BundleProvider held in host, driving the provider's
 * in-flight TransitionRecord. onBackStarted prepares the provider and queues a ChainFinisher.
 * onBackProgressed passes the gesture event to the effects of that record's controllers, then to
 * the back listeners. onBackCommitted commits the record and clears it. Progress and commit both
 * read the provider's transitioningRecord, so they do nothing when no record is set.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

final class BackGestureCallback extends BackCallback {
    final BundleProvider host;

    public BackGestureCallback(BundleProvider provider) {
        this.host = provider;
    }

    @Override // unnamed.BackCallback
    public final void onBackCommitted() {
        if (BundleProvider.isLoggable(3)) {
            Objects.toString(this.host);
        }
        BundleProvider provider = this.host;
        if (BundleProvider.isLoggable(3)) {
            Objects.toString(provider.transitioningRecord);
        }
        // The whole commit runs only when a record exists; committing with no gesture in flight
        // does nothing.
        TransitionRecord record = provider.transitioningRecord;
        if (record != null) {
            record.committed = false;
            record.prepareCommit();
            PendingTransaction transaction = provider.transitioningRecord;
            // The runnable goes on the record's commit runnables, a list created on first use, so
            // it is attached before the commit below runs.
            DispatchRunnable runnable = new DispatchRunnable(provider, 4);
            if (transaction.commitRunnables == null) {
                transaction.commitRunnables = new ArrayList<>();
            }
            transaction.commitRunnables.add(runnable);
            provider.transitioningRecord.commit();
            // handlingTransition is true only while pending actions run and state is refreshed,
            // and it is reset before the record is cleared.
            provider.handlingTransition = true;
            provider.executePendingActions(true);
            provider.refreshState();
            provider.handlingTransition = false;
            // Once the record is cleared, any later progress or commit callback for this gesture
            // does nothing.
            provider.transitioningRecord = null;
        }
    }

    @Override // unnamed.BackCallback
    public final void onBackInvoked() {
        if (BundleProvider.isLoggable(3)) {
            Objects.toString(this.host);
        }
        this.host.handleBack();
    }

    @Override // unnamed.BackCallback
    public final void onBackProgressed(BackGestureEvent event) {
        if (BundleProvider.isLoggable(2)) {
            Objects.toString(this.host);
        }
        TransitionRecord record = this.host.transitioningRecord;
        if (record != null) {
            // The record is wrapped in a one-element list because collectControllers takes a list
            // of records.
            ArrayList arrayList = new ArrayList(Collections.singletonList(record));
            for (EffectsController controller : (Set<EffectsController>) this.host.collectControllers(arrayList, 0, 1)) {
                if (BundleProvider.isLoggable(2)) {
                    float progress = event.progress;
                }
                ArrayList effects = new ArrayList();
                for (Operation operation : (Iterable<Operation>) controller.operations) {
                    fpq.x(effects, operation.effects);
                }
                Iterator it = fpq.p(fpq.t(effects)).iterator();
                while (it.hasNext()) {
                    ViewGroup viewGroup = controller.container;
                    ((Effect) it.next()).onProgress(event);
                }
            }
            // Listeners hear about progress only when a record exists, and only after every
            // controller's effects have received the event.
            Iterator listeners = this.host.backListeners.iterator();
            while (listeners.hasNext()) {
                ((BackListener) listeners.next()).onBackProgressed();
            }
        }
    }

    @Override // unnamed.BackCallback
    public final void onBackStarted() {
        if (BundleProvider.isLoggable(3)) {
            Objects.toString(this.host);
        }
        BundleProvider provider = this.host;
        // prepareBackStart runs first, so the provider is set up before the ChainFinisher is
        // handed to enqueueAction.
        provider.prepareBackStart();
        provider.enqueueAction(new ChainFinisher(provider), false);
    }
}
