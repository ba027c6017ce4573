/*
 * Binds the virtual background picture settings layout. bind first casts the root to
 * VbgPicSettingView, then looks up fifteen required children by id in a fixed order: back icon,
 * preview video, icon, empty-state image, selection layout, mirror panel, two recycler lists,
 * spacer, three texts, shadow, pay guide and content layout. Only after all are found does it
 * build the binding. Many fields carry names that differ from their ids. The root is stored twice,
 * as the private rootView behind getRoot and as the public root field. The first id that is not
 * found ends the chain with a NullPointerException that names it.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.activity.VbgPicSettingView;
import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel;
import com.tencent.wemeet.module.mediaprocess.view.PendantUpgradeGuideView;
import com.tencent.xcast.GLSingleVideoView;

public final class VbgPicSettingBinding implements ViewBinding {
    /**
     * Found under backIv, the first child lookup.
     */
    public final ImageView backButton;
    public final RecyclerView rvCustomVbg;
    /**
     * Found under ivIcon.
     */
    public final ImageView icon;
    public final MirrorSwitchPanel mirrorSwitchPanel;
    /**
     * Found under vkLayout, the last lookup in bind.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView ivNoneCustomVbg;
    public final TextView tvDesNoneCustomVbg;
    /**
     * Found under llselect.
     */
    public final ConstraintLayout selectLayout;
    private final VbgPicSettingView rootView;
    /**
     * Public field holding the same object as rootView; the constructor receives that object
     * twice, as root and root2.
     */
    public final VbgPicSettingView root;
    /**
     * Found under viewBkgPayGuide.
     */
    public final PendantUpgradeGuideView payGuideView;
    /**
     * Found under space.
     */
    public final Space spacer;
    /**
     * Found under userVirtualBackgroundVideoMainShadow.
     */
    public final RelativeLayout videoShadow;
    public final GLSingleVideoView glUserVbgSettingVideoView;
    /**
     * Found under tvBtnContent.
     */
    public final TextView btnContentText;
    /**
     * Found under tvTipsContent.
     */
    public final TextView tipsText;
    public final RecyclerView rvVirtualBackgroundList;

    /**
     * Parameter order follows neither the lookup order nor the field order. contentLayout, found
     * last in bind, is the second argument, so arguments must be matched by position against the
     * call in bind when a view is added or removed.
     */
    private VbgPicSettingBinding(VbgPicSettingView root, ConstraintLayout contentLayout, ImageView backButton, RecyclerView rvCustomVbg, ImageView icon, ImageView ivNoneCustomVbg, TextView tvDesNoneCustomVbg, ConstraintLayout selectLayout, VbgPicSettingView root2, MirrorSwitchPanel mirrorSwitchPanel, PendantUpgradeGuideView payGuideView, Space spacer, RelativeLayout videoShadow, GLSingleVideoView glUserVbgSettingVideoView, TextView btnContentText, TextView tipsText, RecyclerView rvVirtualBackgroundList) {
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.rvCustomVbg = rvCustomVbg;
        this.icon = icon;
        this.ivNoneCustomVbg = ivNoneCustomVbg;
        this.tvDesNoneCustomVbg = tvDesNoneCustomVbg;
        this.selectLayout = selectLayout;
        this.root = root2;
        this.mirrorSwitchPanel = mirrorSwitchPanel;
        this.payGuideView = payGuideView;
        this.spacer = spacer;
        this.videoShadow = videoShadow;
        this.glUserVbgSettingVideoView = glUserVbgSettingVideoView;
        this.btnContentText = btnContentText;
        this.tipsText = tipsText;
        this.rvVirtualBackgroundList = rvVirtualBackgroundList;
    }

    public static VbgPicSettingBinding bind(View rootView) {
        // The root cast runs before every child lookup, so a wrong root type fails with
        // ClassCastException before any missing child can be reported.
        VbgPicSettingView vbgPicSettingView = (VbgPicSettingView) rootView;
        // i is set to each id just before its lookup, so it still names the failing id when a null
        // result drops out of the nested ifs.
        int i = R.id.backIv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.glUserVbgSettingVideoView;
            GLSingleVideoView gLSingleVideoView = (GLSingleVideoView) ViewBindings.findChildViewById(rootView, i);
            if (gLSingleVideoView != null) {
                i = R.id.ivIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView2 != null) {
                    i = R.id.ivNoneCustomVbg;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView3 != null) {
                        i = R.id.llselect;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (constraintLayout != null) {
                            i = R.id.mirrorSwitchPanel;
                            MirrorSwitchPanel mirrorSwitchPanel = (MirrorSwitchPanel) ViewBindings.findChildViewById(rootView, i);
                            if (mirrorSwitchPanel != null) {
                                i = R.id.rvCustomVbg;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                if (recyclerView != null) {
                                    i = R.id.rvVirtualBackgroundList;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                    if (recyclerView2 != null) {
                                        i = R.id.space;
                                        Space space = (Space) ViewBindings.findChildViewById(rootView, i);
                                        if (space != null) {
                                            i = R.id.tvBtnContent;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView != null) {
                                                i = R.id.tvDesNoneCustomVbg;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView2 != null) {
                                                    i = R.id.tvTipsContent;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView3 != null) {
                                                        i = R.id.userVirtualBackgroundVideoMainShadow;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (relativeLayout != null) {
                                                            i = R.id.viewBkgPayGuide;
                                                            PendantUpgradeGuideView pendantUpgradeGuideView = (PendantUpgradeGuideView) ViewBindings.findChildViewById(rootView, i);
                                                            if (pendantUpgradeGuideView != null) {
                                                                i = R.id.vkLayout;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (constraintLayout2 != null) {
                                                                    // vbgPicSettingView is passed twice, filling both
                                                                    // the root and root2 slots.
                                                                    return new VbgPicSettingBinding(vbgPicSettingView, constraintLayout2, imageView, recyclerView, imageView2, imageView3, textView2, constraintLayout, vbgPicSettingView, mirrorSwitchPanel, pendantUpgradeGuideView, space, relativeLayout, gLSingleVideoView, textView, textView3, recyclerView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks tvTipsContent, the eleven earlier lookups succeed, i holds
        // R.id.tvTipsContent, and the message ends with that id's resource name. Only the first
        // missing id in lookup order is ever reported.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public VbgPicSettingView getRoot() {
        return this.rootView;
    }
}
