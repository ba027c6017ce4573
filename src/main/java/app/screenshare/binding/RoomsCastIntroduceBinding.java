/*
 * Binds the rooms cast introduction layout, exposing its jump button, frame, guide layout, image
 * and two text views as final fields. inflate adds the layout's views straight into a required
 * parent and then binds against that parent. As a result, the binding's root is the caller's
 * parent and not a view created from the layout. bind checks six child ids in order and throws a
 * NullPointerException that names the first absent one, so a binding is only built when every
 * field is non-null.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import androidx.viewbinding.ViewBindings;

public final class RoomsCastIntroduceBinding implements ViewBinding {
    private final View rootView;

    public final Button jumpButton;

    public final FrameLayout frameLayout;

    public final LinearLayoutCompat guideLinearLayout;

    public final ImageView ivGuideNew;

    public final TextView titleText;

    public final TextView imageText;

    private RoomsCastIntroduceBinding(View rootView, Button jumpButton,
            FrameLayout frameLayout, LinearLayoutCompat guideLinearLayout,
            ImageView ivGuideNew, TextView titleText, TextView imageText) {
        this.rootView = rootView;
        this.jumpButton = jumpButton;
        this.frameLayout = frameLayout;
        this.guideLinearLayout = guideLinearLayout;
        this.ivGuideNew = ivGuideNew;
        this.titleText = titleText;
        this.imageText = imageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RoomsCastIntroduceBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is required because the layout's views are added directly into it. A null
        // parent fails here with the message parent, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. The returned view is
        // ignored, and bind searches parent instead.
        inflater.inflate(R.layout.wm_screen_share_rooms_cast_introduce_view, parent);
        return bind(parent);
    }

    public static RoomsCastIntroduceBinding bind(View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Several field names differ from their ids: btvJump feeds jumpButton, titleDesNew
            // feeds titleText, and tvImageTextNew feeds imageText.
            id = R.id.btvJump;
            Button jumpButton = ViewBindings.findChildViewById(rootView, id);
            if (jumpButton == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.guideLinearLayout;
            LinearLayoutCompat guideLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (guideLinearLayout == null) {
                break missingId;
            }

            id = R.id.ivGuideNew;
            ImageView ivGuideNew = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideNew == null) {
                break missingId;
            }

            id = R.id.titleDesNew;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvImageTextNew;
            TextView imageText = ViewBindings.findChildViewById(rootView, id);
            if (imageText == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any view containing all six ids
            // can be bound, including a parent passed in by inflate.
            return new RoomsCastIntroduceBinding(rootView, jumpButton, frameLayout, guideLinearLayout,
                    ivGuideNew, titleText, imageText);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
