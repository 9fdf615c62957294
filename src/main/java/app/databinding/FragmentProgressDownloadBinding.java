/*
 * Base binding for the progress download layout; its constructor forwards only the first three
 * arguments to ViewDataBinding and keeps neither view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

abstract public class FragmentProgressDownloadBinding extends androidx.databinding.ViewDataBinding {


    public FragmentProgressDownloadBinding(Object e, View root, int localFieldCount, LinearLayout progressVideoLayout,RecyclerView rvProgressDownload) {
        super(e, root, localFieldCount);
    }

}
