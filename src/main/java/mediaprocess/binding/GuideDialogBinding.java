/*
 * Holds the image and text views of the guide dialog, found by id under one root. bind checks the
 * ids one by one in nested ifs and builds the binding only when all eight are present; otherwise
 * it throws with the name of the first absent id. inflate adds the layout to a required parent and
 * then binds that parent.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import androidx.viewbinding.ViewBindings;

/**
 * 引导弹窗视图的 ViewBinding 类。
 *
 * 功能描述：
 * 该类对应引导弹窗，持有引导信息与操作按钮的视图。
 */
public final class GuideDialogBinding implements ViewBinding {

    /**
     * The view given to bind; after inflate this is the parent, not a view created from the
     * layout.
     */
    private final View root;

    public final ImageView background;

    public final ImageView ivDeleteIcon;

    public final ImageView icon;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView guideText;

    public final TextView subTitleText;

    public final TextView titleText;

    /**
     * Only bind calls this, with every view already checked non-null.
     */
    private GuideDialogBinding(View root, ImageView background, ImageView ivDeleteIcon, ImageView icon, TextView tvCancel, TextView tvConfirm, TextView guideText, TextView subTitleText, TextView titleText) {
        this.root = root;
        this.background = background;
        this.ivDeleteIcon = ivDeleteIcon;
        this.icon = icon;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.guideText = guideText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;

    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each nested if runs only when the previous view was found, and id is set before each lookup,
     * so falling through leaves id at the first missing one. Several fields differ from their ids:
     * ivBg fills background, ivIcon fills icon, tvGuide fills guideText, and tvSubTitle and
     * tvTitle fill subTitleText and titleText. The root is not cast, so any View works.
     */
    public static GuideDialogBinding bind(View view) {
        int id = R.id.ivBg;
        ImageView background = (ImageView) ViewBindings.findChildViewById(view, id);
        if (background != null) {
            id = R.id.ivDeleteIcon;
            ImageView ivDeleteIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivDeleteIcon != null) {
                id = R.id.ivIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCancel != null) {
                        id = R.id.tvConfirm;
                        TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvConfirm != null) {
                            id = R.id.tvGuide;
                            TextView guideText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (guideText != null) {
                                id = R.id.tvSubTitle;
                                TextView subTitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subTitleText != null) {
                                    id = R.id.tvTitle;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        return new GuideDialogBinding(view, background, ivDeleteIcon, icon, tvCancel, tvConfirm, guideText, subTitleText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tvCancel absent, the first three lookups succeed and id stays at
        // R.id.tvCancel, so the message ends with that id's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null parent throws before anything is inflated. The two-argument inflate attaches the
     * layout to parent, so bind searches under parent and the binding's root is parent itself.
     */
    public static GuideDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.wm_media_process_business_edition_guide, parent);
            return bind(parent);
        }
    }
}
