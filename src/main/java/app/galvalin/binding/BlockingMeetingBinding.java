/*
 * View binding over a layout with three required views (a pager, a confirm text and a title text)
 * and an optional scroll view. inflate places the layout inside a given parent and then binds that
 * parent. bind looks up each child by id and fails at once, naming the resource of the first
 * required view it cannot find.
 */
package app.galvalin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.galvalin.R;
import com.tencent.wemeet.module.galvalin.view.NoScrollViewPager;

import androidx.viewbinding.ViewBindings;

public final class BlockingMeetingBinding implements ViewBinding {
    /**
     * Looked up under the bgImg id, not an id named after the pager.
     */
    @NonNull
    public final NoScrollViewPager pager;

    @NonNull
    private final View rootView;

    @Nullable
    public final ScrollView scrollView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView titleText;

    private BlockingMeetingBinding(@NonNull View rootView, @NonNull NoScrollViewPager bgImg, @Nullable ScrollView sv, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.pager = bgImg;
        this.scrollView = sv;
        this.confirmText = tvConfirm;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    @NonNull
    public static BlockingMeetingBinding bind(@NonNull View root) {
        // missingId always holds the id last searched for, so when a lookup fails the exception
        // below names that view. Required views are checked in the order pager, confirm text,
        // title text.
        int missingId = R.id.bgImg;
        NoScrollViewPager bgImg = (NoScrollViewPager) ViewBindings.findChildViewById(root, missingId);
        if (bgImg != null) {
            // the scroll view is optional in this layout
            ScrollView sv = (ScrollView) ViewBindings.findChildViewById(root, R.id.sv);
            missingId = R.id.tvConfirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(root, missingId);
            if (tvConfirm != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, missingId);
                if (tvTitle != null) {
                    return new BlockingMeetingBinding(root, bgImg, sv, tvConfirm, tvTitle);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static BlockingMeetingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(parent != null) {
            // The layout is inflated straight into parent, and parent itself is bound as the root,
            // so getRoot returns the caller's view group.
            inflater.inflate(R.layout.wm_operating_activities_blocking_meeting_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
