/*
 * Wraps each observer that SingleLiveEvent registers, and forwards a change only if it can switch
 * the event's pending flag from true to false.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.liveEvent = singleLiveEvent;
        this.observer = observer;
    }

    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    @Override
    public final void onChanged(Object obj) {
        SingleLiveEvent singleLiveEvent = this.liveEvent;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // The atomic compare-and-set lets one delivery per setValue through. Other wrappers, or a
        // replay when an observer subscribes again, find the flag false and drop the value.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
