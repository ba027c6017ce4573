// Stand-in for another app's share SDK (Weibo): images of a message.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;

    public ArrayList<Uri> getImageList() { return imageList; }
    public void setImageList(ArrayList<Uri> imageList) { this.imageList = imageList; }
}
