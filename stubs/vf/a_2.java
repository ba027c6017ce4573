// Stand-in for the shrunk name of the picture selector library's media-type constants, which
// ImagePickChannel calls (not served); hands on to pickermedia.PictureEngine.
package vf;

import pickermedia.PictureEngine;

public final class a_2 {
    private a_2() {
    }

    /** Images only. */
    public static int r() {
        return PictureEngine.ofImage();
    }
}
