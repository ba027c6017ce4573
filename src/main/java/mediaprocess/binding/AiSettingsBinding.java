/*
 * Binds the AI settings screen's layout to typed fields. bind casts the root to AiSettingsView and
 * looks up each required child by resource id in a fixed order, creating the binding only if every
 * lookup succeeds. Three included sub-layouts are wrapped by their own bindings
 * (BeautyLiteBinding, BeautyControlBinding, BeautyToolBarBinding), while the remaining children
 * are stored directly. At the first child that is not found, bind throws NullPointerException
 * naming that id, so a layout change that drops or renames a view fails at bind time instead of
 * later.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.activity.AiSettingsView;
import com.tencent.wemeet.module.mediaprocess.view.MirrorSwitchPanel;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.xcast.GLSingleVideoView;

public final class AiSettingsBinding implements ViewBinding {
    public final GLSingleVideoView glUserBeautyVideoView;
    /**
     * Found under userFaceBeautyControlLayoutShadow; several fields here are named differently
     * from their ids.
     */
    public final LinearLayout beautyControlShadow;
    /**
     * Found under userFaceBeautyVideo.
     */
    public final RelativeLayout videoLayout;
    /**
     * Found under userFaceBeautyVideoMainShadow.
     */
    public final RelativeLayout beautyVideoShadow;
    /**
     * Found under cbTotalSwitch.
     */
    public final CheckBox totalSwitch;
    /**
     * Holds a child binding, not a view: bind wraps the view found under inImmersiveToolsBox with
     * BeautyToolBarBinding.bind.
     */
    public final BeautyToolBarBinding immersiveToolsBox;
    /**
     * Found under headerView.
     */
    public final HeaderView header;
    /**
     * Built by BeautyLiteBinding.bind from the view under inBeautyVersionLiteLayout. That view
     * must itself be a RelativeLayout holding the four children that binding requires.
     */
    public final BeautyLiteBinding liteLayout;
    /**
     * Wraps the view under inBeautyVersionWeightLayout with BeautyControlBinding.bind.
     */
    public final BeautyControlBinding weightLayout;
    public final FrameLayout nameBadgeViewWrap;
    public final FrameLayout flNonImmersiveToolsBox;
    public final ImageView ivSwitchCamera;
    /**
     * Found under lvHeader.
     */
    public final RelativeLayout headerLayout;
    /**
     * Found under weightMirrorSwitchPanel, the last lookup in bind.
     */
    public final MirrorSwitchPanel mirrorSwitchPanel;
    /**
     * Backs getRoot; it is typed as AiSettingsView so callers get the screen view without a cast.
     */
    private final AiSettingsView rootView;
    public final AiSettingsView activityUserFaceBeauty;
    /**
     * Found under the id video, the second-to-last lookup in bind.
     */
    public final FrameLayout video;

    /**
     * Both the root and activityUserFaceBeauty parameters receive the same view in bind.
     */
    private AiSettingsBinding(AiSettingsView rootView, CheckBox totalSwitch, FrameLayout flNonImmersiveToolsBox, GLSingleVideoView glUserBeautyVideoView, HeaderView header, BeautyLiteBinding liteLayout, BeautyControlBinding weightLayout, BeautyToolBarBinding immersiveToolsBox, ImageView ivSwitchCamera, RelativeLayout headerLayout, FrameLayout nameBadgeViewWrap, LinearLayout beautyControlShadow, RelativeLayout videoLayout, RelativeLayout beautyVideoShadow, FrameLayout video, AiSettingsView activityUserFaceBeauty, MirrorSwitchPanel mirrorSwitchPanel) {
        // Only assigns. The constructor is private and is called only from bind, so every field is
        // non-null once bind returns.
        this.rootView = rootView;
        this.totalSwitch = totalSwitch;
        this.flNonImmersiveToolsBox = flNonImmersiveToolsBox;
        this.glUserBeautyVideoView = glUserBeautyVideoView;
        this.header = header;
        this.liteLayout = liteLayout;
        this.weightLayout = weightLayout;
        this.immersiveToolsBox = immersiveToolsBox;
        this.ivSwitchCamera = ivSwitchCamera;
        this.headerLayout = headerLayout;
        this.nameBadgeViewWrap = nameBadgeViewWrap;
        this.beautyControlShadow = beautyControlShadow;
        this.videoLayout = videoLayout;
        this.beautyVideoShadow = beautyVideoShadow;
        this.video = video;
        this.activityUserFaceBeauty = activityUserFaceBeauty;
        this.mirrorSwitchPanel = mirrorSwitchPanel;
    }

    public static AiSettingsBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not an AiSettingsView fails with
        // ClassCastException rather than with the missing-view error.
        AiSettingsView activityUserFaceBeauty = (AiSettingsView) rootView;
        // i is set to each id just before its lookup. When a lookup returns null, the nested ifs
        // fall through with i still naming that id.
        int i = R.id.cbTotalSwitch;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
        if (checkBox != null) {
            i = R.id.flNonImmersiveToolsBox;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (frameLayout != null) {
                i = R.id.glUserBeautyVideoView;
                GLSingleVideoView gLSingleVideoView = (GLSingleVideoView) ViewBindings.findChildViewById(rootView, i);
                if (gLSingleVideoView != null) {
                    i = R.id.headerView;
                    HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, i);
                    if (headerView != null) {
                        i = R.id.inBeautyVersionLiteLayout;
                        // Fetched as a plain View and passed to BeautyLiteBinding.bind. If that
                        // included layout lacks one of its own children, the exception comes from
                        // the inner bind with the inner id, and the outer lookups after this point
                        // never run.
                        View liteLayoutView = ViewBindings.findChildViewById(rootView, i);
                        if (liteLayoutView != null) {
                            BeautyLiteBinding liteBinding = BeautyLiteBinding.bind(liteLayoutView);
                            i = R.id.inBeautyVersionWeightLayout;
                            View weightLayoutView = ViewBindings.findChildViewById(rootView, i);
                            if (weightLayoutView != null) {
                                BeautyControlBinding weightBinding = BeautyControlBinding.bind(weightLayoutView);
                                i = R.id.inImmersiveToolsBox;
                                View immersiveToolsView = ViewBindings.findChildViewById(rootView, i);
                                if (immersiveToolsView != null) {
                                    BeautyToolBarBinding toolsBinding = BeautyToolBarBinding.bind(immersiveToolsView);
                                    i = R.id.ivSwitchCamera;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView != null) {
                                        i = R.id.lvHeader;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (relativeLayout != null) {
                                            i = R.id.nameBadgeViewWrap;
                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (frameLayout2 != null) {
                                                i = R.id.userFaceBeautyControlLayoutShadow;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (linearLayout != null) {
                                                    i = R.id.userFaceBeautyVideo;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (relativeLayout2 != null) {
                                                        i = R.id.userFaceBeautyVideoMainShadow;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (relativeLayout3 != null) {
                                                            i = R.id.video;
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (frameLayout3 != null) {
                                                                i = R.id.weightMirrorSwitchPanel;
                                                                MirrorSwitchPanel mirrorSwitchPanel = (MirrorSwitchPanel) ViewBindings.findChildViewById(rootView, i);
                                                                if (mirrorSwitchPanel != null) {
                                                                    // activityUserFaceBeauty fills both the root and the
                                                                    // activityUserFaceBeauty slots.
                                                                    return new AiSettingsBinding(activityUserFaceBeauty, checkBox, frameLayout, gLSingleVideoView, headerView, liteBinding, weightBinding, toolsBinding, imageView, relativeLayout, frameLayout2, linearLayout, relativeLayout2, relativeLayout3, frameLayout3, activityUserFaceBeauty, mirrorSwitchPanel);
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
        // Reached only when a lookup returned null. Example: if ivSwitchCamera is absent, the
        // first seven lookups pass, i holds R.id.ivSwitchCamera, and the message ends with that
        // id's resource name. With several views missing, only the first in lookup order is
        // reported.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public AiSettingsView getRoot() {
        return this.rootView;
    }
}
