// Stand-in for the picture selector library's image shape helper (not served); only the members the
// app calls.
package util;

public final class ImageTypeUtils {
    /** An image this many times taller than wide counts as a long image. */
    private static final int LONG_IMAGE_RATIO = 3;

    private ImageTypeUtils() {
    }

    public static boolean isLongImage(int width, int height) {
        return width > 0 && height > width * LONG_IMAGE_RATIO;
    }
}
