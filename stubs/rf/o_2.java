// Stand-in for the shrunk name of the picture selector's entry point, which ImagePickChannel calls
// (not served); hands on to app.imagepicker.PictureSelector.
package rf;

import android.app.Activity;

import app.imagepicker.PictureSelector;

public final class o_2 {
    private final PictureSelector selector;

    private o_2(PictureSelector selector) {
        this.selector = selector;
    }

    public static o_2 a(Activity activity) {
        return new o_2(PictureSelector.create(activity));
    }

    /** Opens the gallery for the given media type. */
    public n_2 g(int chooseMode) {
        return new n_2(selector, chooseMode, false);
    }

    /** Opens the camera for the given media type. */
    public n_2 f(int chooseMode) {
        return new n_2(selector, chooseMode, true);
    }
}
