package com.torrazo.ctulivetrack.expandable_recyclerView.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of an expandable list and the child rows it shows when expanded. Groups parsed by Gson
 * start without items; adapters set them when they bind the group.
 */
public class ExpandableGroup<T> implements Parcelable {

    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    protected ExpandableGroup(Parcel in) {
        title = in.readString();
        if (in.readByte() == 1) {
            items = new ArrayList<>();
            in.readList(items, getClass().getClassLoader());
        }
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (items == null ? 0 : 1));
        if (items != null) {
            dest.writeList(items);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
