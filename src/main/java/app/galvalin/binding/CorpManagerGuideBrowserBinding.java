/*
 * View binding whose layout root is itself a CorpManagerGuideBrowserView, so there are no child
 * views to look up. bind only casts the given view, and getRoot returns it typed.
 */
package app.galvalin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.galvalin.R;
import com.tencent.wemeet.module.galvalin.view.CorpManagerGuideBrowserView;

public final class CorpManagerGuideBrowserBinding implements ViewBinding {
    @NonNull
    private final CorpManagerGuideBrowserView rootView;

    private CorpManagerGuideBrowserBinding(@NonNull CorpManagerGuideBrowserView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CorpManagerGuideBrowserView getRoot() {
        return rootView;
    }
    @NonNull
    public static CorpManagerGuideBrowserBinding bind(@NonNull View rootView) {
        if(rootView != null) {
            // The cast throws ClassCastException if the view is of any other type.
            return new CorpManagerGuideBrowserBinding((CorpManagerGuideBrowserView)rootView);
        }
        throw new NullPointerException("rootView");
    }
    @NonNull
    public static CorpManagerGuideBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static CorpManagerGuideBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false. When attachToParent is true the view is added
        // to parent by hand, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.wm_operating_activities_corp_manager_guide_browser_view, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
