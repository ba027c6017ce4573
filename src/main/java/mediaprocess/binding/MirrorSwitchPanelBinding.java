/*
 * Holds the views of the mirror switch panel: the switch row with its check box and text, a
 * MultiPerspectiveMirrorView tab, and a tip popup with its content, arrow, close icon and text.
 * bind looks up nine ids in nested ifs and builds the binding only when all are found; otherwise
 * it throws with the name of the first absent id. inflate attaches the layout to a required parent
 * and binds that parent.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.MultiPerspectiveMirrorView;
import androidx.viewbinding.ViewBindings;

/**
 * 镜像切换面板的 ViewBinding 类。
 *
 * 功能描述：
 * 该类对应镜像切换面板视图，持有切换控制与提示区域的视图。
 */
public final class MirrorSwitchPanelBinding implements ViewBinding {
    /**
     * The view passed to bind; when inflate is used it is the parent, not a view inflated from the
     * layout.
     */
    private final View root;
    /**
     * 箭头图片
     */
    public final ImageView arrowIcon;

    /**
     * 关闭图片
     */
    public final ImageView ivClose;

    /**
     * Found under id mirrorPerspectiveTab and cast to MultiPerspectiveMirrorView; another class
     * under that id makes bind throw ClassCastException rather than the missing-view error.
     */
    public final MultiPerspectiveMirrorView mirrorPerspectiveTab;

    /**
     * 镜像开关
     */
    public final CheckBox mirrorSwitch;

    public final RelativeLayout mirrorSwitchLayout;

    /**
     * 镜像开关文案
     */
    public final TextView mirrorSwitchText;

    /**
     * Looked up just before tipPopup, so if both are missing the error names tipContent.
     */
    public final LinearLayout tipContent;

    /**
     * 镜像开关提示
     */
    public final ConstraintLayout tipPopup;

    /**
     * 提示文案
     */
    public final TextView tipText;

    /**
     * Only bind calls this, passing views that were each checked non-null.
     */
    private MirrorSwitchPanelBinding(View root, ImageView arrowIcon, ImageView ivClose, MultiPerspectiveMirrorView mirrorPerspectiveTab, CheckBox mirrorSwitch, RelativeLayout mirrorSwitchLayout, TextView mirrorSwitchText, LinearLayout tipContent, ConstraintLayout tipPopup, TextView tipText) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.ivClose = ivClose;
        this.mirrorPerspectiveTab = mirrorPerspectiveTab;
        this.mirrorSwitch = mirrorSwitch;
        this.mirrorSwitchLayout = mirrorSwitchLayout;
        this.mirrorSwitchText = mirrorSwitchText;
        this.tipContent = tipContent;
        this.tipPopup = tipPopup;
        this.tipText = tipText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Ids and fields differ in places: ivArrow fills arrowIcon, mirrorSwitchTxt fills
     * mirrorSwitchText and tvTipText fills tipText. The root itself is not cast, so any View works
     * as long as all nine children are found beneath it.
     */
    public static MirrorSwitchPanelBinding bind(View view) {
        int id = R.id.ivArrow;
        ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowIcon != null) {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.mirrorPerspectiveTab;
                MultiPerspectiveMirrorView mirrorPerspectiveTab = (MultiPerspectiveMirrorView) ViewBindings.findChildViewById(view, id);
                if (mirrorPerspectiveTab != null) {
                    id = R.id.mirrorSwitch;
                    CheckBox mirrorSwitch = (CheckBox) ViewBindings.findChildViewById(view, id);
                    if (mirrorSwitch != null) {
                        id = R.id.mirrorSwitchLayout;
                        RelativeLayout mirrorSwitchLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (mirrorSwitchLayout != null) {
                            id = R.id.mirrorSwitchTxt;
                            TextView mirrorSwitchText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (mirrorSwitchText != null) {
                                id = R.id.tipContent;
                                LinearLayout tipContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (tipContent != null) {
                                    id = R.id.tipPopup;
                                    ConstraintLayout tipPopup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (tipPopup != null) {
                                        id = R.id.tvTipText;
                                        TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tipText != null) {
                                            return new MirrorSwitchPanelBinding(view, arrowIcon, ivClose, mirrorPerspectiveTab, mirrorSwitch, mirrorSwitchLayout, mirrorSwitchText, tipContent, tipPopup, tipText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvTipText is absent, the first eight checks pass, id is left at
        // R.id.tvTipText, and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires a non-null parent: the two-argument inflate attaches the panel layout to parent,
     * and bind then searches under parent, so getRoot returns parent.
     */
    public static MirrorSwitchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.wm_media_process_mirror_switch_panel, parent);
            return bind(parent);
        }
    }
}
