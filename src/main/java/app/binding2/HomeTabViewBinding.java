/*
 * Binds the home tab layout, whose root must be a LinearLayout, to three required children: a
 * HomeTabContainer, a LinearLayout tab bar and a ViewPagerX. bind finds them in order and fails
 * with the first missing id's resource name. inflate creates a standalone root, optionally adds it
 * to parent, and binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeTabContainer;
import com.tencent.wemeet.sdk.view.ViewPagerX;

public final class HomeTabViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final HomeTabContainer homeTabContainer;

    public final LinearLayout llTabBar;

    public final ViewPagerX viewPager;

    private HomeTabViewBinding(LinearLayout rootView,
            HomeTabContainer homeTabContainer, LinearLayout llTabBar,
            ViewPagerX viewPager) {
        this.rootView = rootView;
        this.homeTabContainer = homeTabContainer;
        this.llTabBar = llTabBar;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeTabViewBinding bind(View rootView) {
        int id;
        // If homeTabContainer is found but llTabBar is not, id ends as R.id.llTabBar and viewPager
        // is never searched.
        missingId: {
            id = R.id.homeTabContainer;
            HomeTabContainer homeTabContainer = ViewBindings.findChildViewById( rootView, id);
            if (homeTabContainer != null) {
                id = R.id.llTabBar;
                LinearLayout llTabBar = ViewBindings.findChildViewById( rootView, id);
                if (llTabBar != null) {
                    id = R.id.viewPager;
                    ViewPagerX viewPager = ViewBindings.findChildViewById( rootView, id);
                    if (viewPager != null) {
                        // The root cast runs only after all three lookups succeed, so a missing
                        // child is reported before a wrong root type could raise
                        // ClassCastException.
                        return new HomeTabViewBinding((LinearLayout) rootView, homeTabContainer, llTabBar,
                                viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeTabViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout parameters; with
        // attachToParent true the view is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.wemeet_home_tab_view, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
