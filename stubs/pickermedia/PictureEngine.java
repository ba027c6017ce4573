// Stand-in for the picture selector library's media-type constants (not served); only the members
// the app calls.
package pickermedia;

public final class PictureEngine {
    /** Pick images only. */
    public static final int TYPE_IMAGE = 1;

    private PictureEngine() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The avatar picker's name for the same choice: images only. */
    public static int createEngine() {
        return ofImage();
    }
}
