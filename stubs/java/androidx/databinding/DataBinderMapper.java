// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves. Written from the app's callers only.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding. Each module with binding layouts has one
 * (com.torrazo.ctulivetrack.DataBinderMapperImpl for the app); DataBindingUtil asks them through
 * androidx.databinding.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout inflated as several roots (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The R.layout id for a root tag such as "layout/row_type_list_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers this one needs too (for example those of libraries with binding layouts). */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
