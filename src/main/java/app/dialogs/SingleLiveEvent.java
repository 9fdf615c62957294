/*
 * A LiveData that delivers each value once. setValue raises a pending flag, and every observer is
 * wrapped in a SingleEventObserver that clears the flag on the first delivery, so a stored value
 * is not replayed to later or returning observers.
 */
package app.dialogs;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * True from a setValue until one wrapper consumes it; shared by all wrappers of this event.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The second observer is still registered, but for each value only the wrapper that runs
        // first receives it.
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new SingleEventObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // Raised before super.setValue, which notifies active observers right away, so the
        // wrappers find the flag already true.
        this.pending.set(true);
        super.setValue(t);
    }
}
