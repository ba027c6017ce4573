// Stand-in for the picture selector library's media entity (not served): one picked image or video
// and the paths it is known under; only the members the app calls.
package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private String path;
    private String realPath;
    private String compressPath;
    private String androidQPath;
    private boolean compressed;
    private long size;
    /** Set only by a crop; the picker stand-in does not crop, so it stays null. */
    private String cutPath;
    /** The MIME type the content resolver reports for the picked item. */
    private String mimeType;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        realPath = in.readString();
        compressPath = in.readString();
        androidQPath = in.readString();
        compressed = in.readByte() != 0;
        size = in.readLong();
        cutPath = in.readString();
        mimeType = in.readString();
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The path or content URI the media was picked under. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file system path of the picked media, when it has one. */
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** Where the compressed copy was written; set together with compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The copy readable by the app on Android 10 and later (scoped storage). */
    public String getAndroidQPath() {
        return androidQPath;
    }

    public void setAndroidQPath(String androidQPath) {
        this.androidQPath = androidQPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The same copy as getAndroidQPath, under the name the avatar and channel callers read. */
    public String getAndroidQToPath() {
        return androidQPath;
    }

    /** Where the cropped copy was written, when the item was cropped. */
    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    // The shrunk member names ImagePickChannel reads; each hands on to the named getter.
    public String h() {
        return getCompressPath();
    }

    public boolean E() {
        return isCompressed();
    }

    public String b() {
        return getAndroidQToPath();
    }

    public String i() {
        return getCutPath();
    }

    public boolean F() {
        return isCut();
    }

    public String w() {
        return getPath();
    }

    public String t() {
        return getRealPath();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(compressPath);
        dest.writeString(androidQPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeLong(size);
        dest.writeString(cutPath);
        dest.writeString(mimeType);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public String toString() {
        return "LocalMedia(path=" + path + ", realPath=" + realPath + ", compressPath=" + compressPath
                + ", androidQPath=" + androidQPath + ", cutPath=" + cutPath + ", compressed=" + compressed
                + ", size=" + size + ")";
    }
}
