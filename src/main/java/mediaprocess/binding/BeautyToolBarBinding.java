/*
 * Holds direct references to the views of the beauty tool bar, whose root is an
 * AutoChangeOrientationLinearLayout. The views fall into four matching groups, beauty, filter,
 * pendant and video decoration, each with a tool box layout, an icon, a red dot and a text label.
 * bind first finds the four tool boxes, then each group's icon, red dot and text, stopping at the
 * first missing id and throwing with its resource name. Otherwise the private constructor stores
 * every reference. No inflate method exists here, so callers bind a view they have already
 * inflated.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.BeautyImmersiveAdjustLandscapeHeightDimensionLayout;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AutoChangeOrientationLinearLayout;
import androidx.viewbinding.ViewBindings;

/**
 * 美颜工具栏的 ViewBinding 类。
 */
public final class BeautyToolBarBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to AutoChangeOrientationLinearLayout; a root of any other
     * class makes bind throw ClassCastException, and only after all child lookups have succeeded.
     */
    private final AutoChangeOrientationLinearLayout root;

    /**
     * One of four tool box layouts, one per group; all four share the same class and are found
     * before any icon, dot or text.
     */
    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox;

    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox;

    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox;

    public final BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolVideoDecorationToolBox;

    public final ImageView beautyIcon;

    /**
     * Each group's red dot is a CommonRedDotView; the cast in bind requires that class or a
     * subclass under the id.
     */
    public final CommonRedDotView beautyRedDot;

    public final TextView beautyText;

    public final ImageView filterIcon;

    public final CommonRedDotView filterRedDot;

    public final TextView filterText;

    public final ImageView pendantIcon;

    public final CommonRedDotView pendantRedDot;

    public final TextView pendantText;

    public final ImageView videoDecorationIcon;

    public final CommonRedDotView videoDecorationRedDot;

    public final TextView videoDecorationText;

    /**
     * Called only by bind, with all sixteen child views already checked non-null; it stores them
     * without further checks.
     */
    private BeautyToolBarBinding(AutoChangeOrientationLinearLayout root,
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox,
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox,
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox,
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolVideoDecorationToolBox, ImageView beautyIcon,
            CommonRedDotView beautyRedDot, TextView beautyText, ImageView filterIcon, CommonRedDotView filterRedDot,
            TextView filterText, ImageView pendantIcon, CommonRedDotView pendantRedDot, TextView pendantText,
            ImageView videoDecorationIcon, CommonRedDotView videoDecorationRedDot, TextView videoDecorationText) {
        this.root = root;
        this.acolBeautyToolBox = acolBeautyToolBox;
        this.acolFilterToolBox = acolFilterToolBox;
        this.acolPendantToolBox = acolPendantToolBox;
        this.acolVideoDecorationToolBox = acolVideoDecorationToolBox;
        this.beautyIcon = beautyIcon;
        this.beautyRedDot = beautyRedDot;
        this.beautyText = beautyText;
        this.filterIcon = filterIcon;
        this.filterRedDot = filterRedDot;
        this.filterText = filterText;
        this.pendantIcon = pendantIcon;
        this.pendantRedDot = pendantRedDot;
        this.pendantText = pendantText;
        this.videoDecorationIcon = videoDecorationIcon;
        this.videoDecorationRedDot = videoDecorationRedDot;
        this.videoDecorationText = videoDecorationText;
    }

    /**
     * Resolves the sixteen required children under rootView in the order written and returns a new
     * binding on success. Each call repeats every lookup, so keeping the returned instance avoids
     * repeating them.
     */
    public static BeautyToolBarBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned right before each lookup, so whichever check breaks out leaves id
        // naming the absent view.
        missingId: {
            // The four tool boxes come first; if more than one is missing, the error names the
            // earliest in this order, e.g. with both the filter and pendant boxes absent it
            // reports acolFilterToolBox.
            id = R.id.acolBeautyToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolBeautyToolBox = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (acolBeautyToolBox == null) {
                break missingId;
            }
            id = R.id.acolFilterToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolFilterToolBox = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (acolFilterToolBox == null) {
                break missingId;
            }
            id = R.id.acolPendantToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolPendantToolBox = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (acolPendantToolBox == null) {
                break missingId;
            }
            id = R.id.acolVideoDecorationToolBox;
            BeautyImmersiveAdjustLandscapeHeightDimensionLayout acolVideoDecorationToolBox = (BeautyImmersiveAdjustLandscapeHeightDimensionLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (acolVideoDecorationToolBox == null) {
                break missingId;
            }
            // From here each group contributes three views in the order icon, red dot, text, going
            // through beauty, filter, pendant and then video decoration.
            id = R.id.beautyIcon;
            ImageView beautyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (beautyIcon == null) {
                break missingId;
            }
            id = R.id.beautyRedDot;
            CommonRedDotView beautyRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (beautyRedDot == null) {
                break missingId;
            }
            id = R.id.beautyText;
            TextView beautyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beautyText == null) {
                break missingId;
            }
            id = R.id.filterIcon;
            ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }
            id = R.id.filterRedDot;
            CommonRedDotView filterRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (filterRedDot == null) {
                break missingId;
            }
            id = R.id.filterText;
            TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }
            id = R.id.pendantIcon;
            ImageView pendantIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pendantIcon == null) {
                break missingId;
            }
            id = R.id.pendantRedDot;
            CommonRedDotView pendantRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (pendantRedDot == null) {
                break missingId;
            }
            id = R.id.pendantText;
            TextView pendantText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pendantText == null) {
                break missingId;
            }
            id = R.id.videoDecorationIcon;
            ImageView videoDecorationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoDecorationIcon == null) {
                break missingId;
            }
            id = R.id.videoDecorationRedDot;
            CommonRedDotView videoDecorationRedDot = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (videoDecorationRedDot == null) {
                break missingId;
            }
            id = R.id.videoDecorationText;
            TextView videoDecorationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDecorationText == null) {
                break missingId;
            }
            // Only reached when no lookup broke out; the root cast happens last, so a wrong root
            // class is detected only after every child lookup.
            return new BeautyToolBarBinding((AutoChangeOrientationLinearLayout) rootView, acolBeautyToolBox,
                    acolFilterToolBox, acolPendantToolBox, acolVideoDecorationToolBox, beautyIcon, beautyRedDot,
                    beautyText, filterIcon, filterRedDot, filterText, pendantIcon, pendantRedDot, pendantText,
                    videoDecorationIcon, videoDecorationRedDot, videoDecorationText);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is
        // appended to a fixed prefix in the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower AutoChangeOrientationLinearLayout type so
     * callers get the root without casting.
     */
    @Override
    public AutoChangeOrientationLinearLayout getRoot() {
        return root;
    }
}
