// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here): turns an
// inflated layout into the binding class the app maps to that layout id (the app's DataBinderMapperImpl).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** Returns the binding for a layout, or null when layoutId is not a data-binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
