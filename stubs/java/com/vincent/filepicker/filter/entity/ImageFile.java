// Stand-in for the file picker library (com.vincent.filepicker:MultiTypeFilePicker), which no registry
// here serves. Written from the app's callers only: a picked image, read with getPath().
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked image: its file path and display name. */
public class ImageFile implements Parcelable {
    private final String mPath;
    private final String mName;

    public ImageFile(String path, String name) {
        mPath = path;
        mName = name;
    }

    protected ImageFile(Parcel in) {
        mPath = in.readString();
        mName = in.readString();
    }

    /** Absolute path of the image file. */
    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
