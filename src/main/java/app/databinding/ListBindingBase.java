package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

abstract public class ListBindingBase extends androidx.databinding.ViewDataBinding {


    /**
     * Subclasses pass the progress layout first, then the recycler view.
     */
    public ListBindingBase(Object e, View root, int localFieldCount, LinearLayout progressVideoLayout,RecyclerView rvProgressDownload) {
        super(e, root, localFieldCount);
    }

}
