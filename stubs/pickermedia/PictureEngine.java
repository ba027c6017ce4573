// Stand-in for the picture selector library's media-type constants (not served); only the members
// the app calls.
package pickermedia;

public final class PictureEngine {
    /** Pick images only. */
    public static final int TYPE_IMAGE = 1;
    /** Pick images and videos. */
    public static final int TYPE_ALL = 0;
    /** Pick videos only. */
    public static final int TYPE_VIDEO = 2;

    private PictureEngine() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** Whether a picked item's MIME type is an image's. */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** Whether a picked item's MIME type is a video's. */
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** The avatar picker's name for the same choice: images only. */
    public static int createEngine() {
        return ofImage();
    }
}
