package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.fast.all.video.downloader.app.R;

public class FragmentProgressDownloadBindingImpl extends FragmentProgressDownloadBinding {



    // Views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty flags
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the root layout and has no entry; the IDs fill slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.no_progress_video_layout, 1);
        VIEW_IDS.put(R.id.rv_progressDownload, 2);
    }

    public FragmentProgressDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest slot, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Receives the views mapped once, so the super call can use them
    private FragmentProgressDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]

        );

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // -1L sets every bit before this point; 2L keeps hasPendingBindings() true when requestRebind() runs.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Clears all flags, so hasPendingBindings() returns false until a flag is set again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object o, int fieldId) {
        return false;
    }
}
