// Stand-in for HListView (it.sephiroth.android.library.horizontallistview:hlistview), which no
// registry here serves. Written from the app's callers only: setAdapter and setChoiceMode.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the adapter's views, rebuilt whenever the adapter's data
 * changes (views are handed back to getView for reuse). In a choice mode, a tap on an item that
 * does not handle it itself checks it (the item view is marked activated).
 */
public class HListView extends HorizontalScrollView {
    /**
     * Every adapter item gets a child view in this row as soon as the adapter is set or its data
     * changes, whether or not it is on screen; the library's HListView is an AdapterView that lays
     * out only the visible items and recycles the rest.
     */
    private final LinearLayout mItems;
    private final SparseBooleanArray mChecked = new SparseBooleanArray();
    private ListAdapter mAdapter;
    private int mChoiceMode = AbsListView.CHOICE_MODE_NONE;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.HORIZONTAL);
        mItems.setGravity(Gravity.CENTER_VERTICAL);
        addView(mItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mChecked.clear();
        mItems.removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    /** One of AbsListView's CHOICE_MODE_NONE, _SINGLE and _MULTIPLE. */
    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
        if (choiceMode == AbsListView.CHOICE_MODE_NONE) {
            mChecked.clear();
        }
        populate();
    }

    private void populate() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        while (mItems.getChildCount() > count) {
            mItems.removeViewAt(mItems.getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            View old = i < mItems.getChildCount() ? mItems.getChildAt(i) : null;
            View item = mAdapter.getView(i, old, mItems);
            if (item != old) {
                if (old != null) {
                    mItems.removeViewAt(i);
                }
                if (item.getParent() != null) {
                    ((LinearLayout) item.getParent()).removeView(item);
                }
                mItems.addView(item, i, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            if (mChoiceMode != AbsListView.CHOICE_MODE_NONE && !item.hasOnClickListeners()) {
                item.setOnClickListener(v -> check(position));
            }
            item.setActivated(mChecked.get(i));
        }
    }

    private void check(int position) {
        // In single choice mode, a tap on the item that is already checked unchecks it here,
        // whereas the library, like Android's AbsListView, leaves that item checked.
        boolean checked = !mChecked.get(position);
        if (mChoiceMode == AbsListView.CHOICE_MODE_SINGLE) {
            mChecked.clear();
        }
        mChecked.put(position, checked);
        for (int i = 0; i < mItems.getChildCount(); i++) {
            mItems.getChildAt(i).setActivated(mChecked.get(i));
        }
    }
}
