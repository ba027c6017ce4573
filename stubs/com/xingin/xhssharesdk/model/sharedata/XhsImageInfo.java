// Stand-in for another app's share SDK (Xiaohongshu): the images of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.util.ArrayList;
import java.util.List;

public class XhsImageInfo {
    public final List<XhsImageResourceBean> images;

    public XhsImageInfo(List<XhsImageResourceBean> images) { this.images = new ArrayList<>(images); }

    @Override public String toString() { return images.toString(); }
}
