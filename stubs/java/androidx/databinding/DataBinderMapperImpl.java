// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves: the mapper that the build normally generates in this package to join every module's
// mapper. Written from the app's callers only.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each joined mapper in turn; the first answer wins. It starts from the app's mapper and
 * follows its collectDependencies(). The app's mapper is found by name, so the runtime compiles
 * and runs (binding nothing, with a warning in the log) while that class is not built yet.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "DataBinding";
    /** The mapper the app's build generates for its binding layouts. */
    private static final String APP_MAPPER = "com.torrazo.ctulivetrack.DataBinderMapperImpl";

    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final Set<Class<?>> mJoined = new HashSet<>();

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "No binding mapper " + APP_MAPPER + ": binding layouts will not bind", e);
        }
    }

    /** Joins a mapper and, once each, the mappers it depends on. */
    public void addMapper(DataBinderMapper mapper) {
        synchronized (mJoined) {
            if (!mJoined.add(mapper.getClass())) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
