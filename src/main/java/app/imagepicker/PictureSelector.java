package app.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * PictureSelector
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class PictureSelector {
    // Weak references so a pending selector does not keep the activity or fragment alive; the
    // getters may return null after collection.
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private PictureSelector(Activity activity) {
        this(activity, null);
    }

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Creates a selector bound to the given activity.
     */
    public static PictureSelector create(Activity activity) {
        // No fragment is given, so getFragment returns null and launches go through the activity.
        return new PictureSelector(activity);
    }

    /**
     * Remove image selection from {@link Intent}.
     *
     * @param data Result for {@link Activity#onActivityResult(int, int, Intent)}.
     * @return the selected items, never null.
     */
    public static List obtainSelectedMedia(Intent data) {
        List selectionResult = new ArrayList<>();
        if (data != null) {
            // This key must match the one written by toResultIntent.
            List mediaList = data.getParcelableArrayListExtra("extra_result_media");
            // A missing extra yields an empty list, never null.
            selectionResult = mediaList != null ? mediaList : selectionResult;
        }
        return selectionResult;
    }

    /**
     * Get saved image selections from {@link Bundle}
     *
     * @param savedInstanceState {@link Bundle} from
     *                           {@link Activity#onSaveInstanceState(Bundle)}.
     * @return the saved items, never null.
     */
    public static List obtainSavedSelection(Bundle savedInstanceState) {
        List selectionResult = new ArrayList<>();
        if (savedInstanceState == null) {
            return selectionResult;
        }
        selectionResult =
                savedInstanceState.getParcelableArrayList("selectList");
        return selectionResult != null ? selectionResult : new ArrayList<>();
    }

    /**
     * @return Return the selected picture collection for {@link Intent}.
     */
    public static Intent toResultIntent(List images) {
        // The list must be an ArrayList; any other List type throws ClassCastException.
        return new Intent().putParcelableArrayListExtra("extra_result_media",
                (ArrayList) images);
    }

    /**
     * Save requested image selections to a {@link Bundle}.
     *
     * @param outState Bundle to save to.
     * @param images   the items, typically returned by
     *                 {@link #obtainSelectedMedia(Intent)}.
     */
    public static void saveSelection(Bundle outState, List images) {
        // Same ArrayList requirement; the "selectList" key must match obtainSavedSelection.
        outState.putParcelableArrayList("selectList", (ArrayList) images);
    }

    Activity getActivity() {
        return activityRef.get();
    }

    Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /**
     * Creates a builder in camera mode.
     */
    public PictureSelectionBuilder openCamera(int chooseMode) {
        return new PictureSelectionBuilder(this, chooseMode, true);
    }

    /**
     * Creates a builder for the picture selection interface.
     */
    public PictureSelectionBuilder openGallery(int type) {
        return new PictureSelectionBuilder(this, type);
    }
}
