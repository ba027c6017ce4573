/*
 * Holds direct references to every view of the beauty control panel, found once under a
 * RelativeLayout root so callers avoid repeated lookups. The static bind method walks a fixed list
 * of ids under the given root, stops at the first id that has no view, and throws with that id's
 * resource name. Only when all thirty looked-up views are found does it call the private
 * constructor, which copies each reference into a final field. An instance keeps no state beyond
 * these references. There is no inflate method here, so the layout must already be inflated before
 * bind is called.
 */
package mediaprocess.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.PendantUpgradeGuideView;
import com.tencent.wemeet.module.mediaprocess.view.VideoDecorationView;
import com.tencent.wemeet.nxui.NXViewStub;
import androidx.viewbinding.ViewBindings;

/**
 * 美颜控制视图的 ViewBinding 类。
 */
public final class BeautyControlBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it, and container below
     * holds the same object.
     */
    private final RelativeLayout root;

    public final View VideoDecorationTips;

    public final VideoDecorationView VideoDecorationView;

    public final View beautyTips;

    public final View filterTips;

    public final FrameLayout flSeekContainer;

    public final FrameLayout flSeekWrap;

    public final RedDotView ivBeginFilterLabel;

    public final CommonRedDotView ivBeginPendantLabel;

    public final RedDotView ivBeginTimeLabel;

    public final RedDotView ivBeginVideoDecorationLabel;

    public final ConstraintLayout llBeautyControlTops;

    public final LinearLayout llSeekWrap;

    public final NXViewStub nxPendantTips;

    public final View pendantTips;

    public final RecyclerView rvBeautyList;

    public final RecyclerView rvFilterList;

    public final RecyclerView rvPendantList;

    public final SeekBar seekBeautyLevel;

    public final SeekBar seekFilterLevel;

    public final TextView seekText;

    public final TextView tvBeautyName;

    public final TextView tvBeginFilterLabel;

    public final TextView tvBeginPendantLabel;

    public final TextView tvBeginTimeLabel;

    public final TextView tvBeginVideoDecorationLabel;

    public final TextView tvOnlyBeautyLabel;

    public final AppCompatTextView tvResetBeauty;

    public final LinearLayout userFaceBeautyControl;

    /**
     * Not looked up by id: bind fills it with the root view itself, so for every instance built by
     * bind, container and getRoot() are the same object.
     */
    public final RelativeLayout container;

    /**
     * 引导付费引导
     */
    public final PendantUpgradeGuideView viewPendantPayGuide;

    /**
     * 引导付费引导
     */
    public final PendantUpgradeGuideView viewVideoDecorationPayGuide;

    /**
     * Reached only from bind, after every looked-up argument was checked for null, so each field
     * of a bound instance is non-null; the constructor itself checks nothing.
     */
    private BeautyControlBinding(RelativeLayout root, View VideoDecorationTips,
            VideoDecorationView VideoDecorationView, View beautyTips, View filterTips, FrameLayout flSeekContainer,
            FrameLayout flSeekWrap, RedDotView ivBeginFilterLabel, CommonRedDotView ivBeginPendantLabel,
            RedDotView ivBeginTimeLabel, RedDotView ivBeginVideoDecorationLabel,
            ConstraintLayout llBeautyControlTops, LinearLayout llSeekWrap, NXViewStub nxPendantTips, View pendantTips,
            RecyclerView rvBeautyList, RecyclerView rvFilterList, RecyclerView rvPendantList, SeekBar seekBeautyLevel,
            SeekBar seekFilterLevel, TextView seekText, TextView tvBeautyName, TextView tvBeginFilterLabel,
            TextView tvBeginPendantLabel, TextView tvBeginTimeLabel, TextView tvBeginVideoDecorationLabel,
            TextView tvOnlyBeautyLabel, AppCompatTextView tvResetBeauty, LinearLayout userFaceBeautyControl,
            RelativeLayout container, PendantUpgradeGuideView viewPendantPayGuide,
            PendantUpgradeGuideView viewVideoDecorationPayGuide) {
        this.root = root;
        this.VideoDecorationTips = VideoDecorationTips;
        this.VideoDecorationView = VideoDecorationView;
        this.beautyTips = beautyTips;
        this.filterTips = filterTips;
        this.flSeekContainer = flSeekContainer;
        this.flSeekWrap = flSeekWrap;
        this.ivBeginFilterLabel = ivBeginFilterLabel;
        this.ivBeginPendantLabel = ivBeginPendantLabel;
        this.ivBeginTimeLabel = ivBeginTimeLabel;
        this.ivBeginVideoDecorationLabel = ivBeginVideoDecorationLabel;
        this.llBeautyControlTops = llBeautyControlTops;
        this.llSeekWrap = llSeekWrap;
        this.nxPendantTips = nxPendantTips;
        this.pendantTips = pendantTips;
        this.rvBeautyList = rvBeautyList;
        this.rvFilterList = rvFilterList;
        this.rvPendantList = rvPendantList;
        this.seekBeautyLevel = seekBeautyLevel;
        this.seekFilterLevel = seekFilterLevel;
        this.seekText = seekText;
        this.tvBeautyName = tvBeautyName;
        this.tvBeginFilterLabel = tvBeginFilterLabel;
        this.tvBeginPendantLabel = tvBeginPendantLabel;
        this.tvBeginTimeLabel = tvBeginTimeLabel;
        this.tvBeginVideoDecorationLabel = tvBeginVideoDecorationLabel;
        this.tvOnlyBeautyLabel = tvOnlyBeautyLabel;
        this.tvResetBeauty = tvResetBeauty;
        this.userFaceBeautyControl = userFaceBeautyControl;
        this.container = container;
        this.viewPendantPayGuide = viewPendantPayGuide;
        this.viewVideoDecorationPayGuide = viewVideoDecorationPayGuide;
    }

    /**
     * Takes a root view whose layout is already inflated and resolves each required child beneath
     * it by id, in the order written below. A cast fails with ClassCastException rather than the
     * missing-view error if a view under an id has another class, or if rootView itself is not a
     * RelativeLayout. Every call builds a new binding and repeats all lookups, so keeping the
     * returned instance avoids redoing them.
     */
    public static BeautyControlBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so after a break it still names the view that was
        // not found; the locals declared inside the block go out of scope at the break, and only
        // id is needed afterwards.
        missingId: {
            // The four tips views are held as plain View, so any view class found under these ids
            // passes without a narrowing cast.
            id = R.id.VideoDecorationTips;
            View VideoDecorationTips = ViewBindings.findChildViewById(rootView, id);
            if (VideoDecorationTips == null) {
                break missingId;
            }
            id = R.id.VideoDecorationView;
            VideoDecorationView VideoDecorationView = (VideoDecorationView) ViewBindings.findChildViewById(rootView, id);
            if (VideoDecorationView == null) {
                break missingId;
            }
            id = R.id.beautyTips;
            View beautyTips = ViewBindings.findChildViewById(rootView, id);
            if (beautyTips == null) {
                break missingId;
            }
            id = R.id.filterTips;
            View filterTips = ViewBindings.findChildViewById(rootView, id);
            if (filterTips == null) {
                break missingId;
            }
            id = R.id.flSeekContainer;
            FrameLayout flSeekContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSeekContainer == null) {
                break missingId;
            }
            id = R.id.flSeekWrap;
            FrameLayout flSeekWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSeekWrap == null) {
                break missingId;
            }
            // The begin-label red dots use two types: the pendant one must be a CommonRedDotView,
            // while the filter, time and video decoration ones must be RedDotView; a mismatch
            // shows up as a ClassCastException here, not as the missing-view error.
            id = R.id.ivBeginFilterLabel;
            RedDotView ivBeginFilterLabel = (RedDotView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeginFilterLabel == null) {
                break missingId;
            }
            id = R.id.ivBeginPendantLabel;
            CommonRedDotView ivBeginPendantLabel = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeginPendantLabel == null) {
                break missingId;
            }
            id = R.id.ivBeginTimeLabel;
            RedDotView ivBeginTimeLabel = (RedDotView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeginTimeLabel == null) {
                break missingId;
            }
            id = R.id.ivBeginVideoDecorationLabel;
            RedDotView ivBeginVideoDecorationLabel = (RedDotView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeginVideoDecorationLabel == null) {
                break missingId;
            }
            id = R.id.llBeautyControlTops;
            ConstraintLayout llBeautyControlTops = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBeautyControlTops == null) {
                break missingId;
            }
            id = R.id.llSeekWrap;
            LinearLayout llSeekWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSeekWrap == null) {
                break missingId;
            }
            id = R.id.nxPendantTips;
            // Only presence and type are checked here; bind calls nothing on this view.
            NXViewStub nxPendantTips = (NXViewStub) ViewBindings.findChildViewById(rootView, id);
            if (nxPendantTips == null) {
                break missingId;
            }
            id = R.id.pendantTips;
            View pendantTips = ViewBindings.findChildViewById(rootView, id);
            if (pendantTips == null) {
                break missingId;
            }
            // The three lists are only located here; this class attaches no adapter or layout
            // manager to them.
            id = R.id.rvBeautyList;
            RecyclerView rvBeautyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBeautyList == null) {
                break missingId;
            }
            id = R.id.rvFilterList;
            RecyclerView rvFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }
            id = R.id.rvPendantList;
            RecyclerView rvPendantList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPendantList == null) {
                break missingId;
            }
            // The two seek bars are separate views; bind sets no range or progress on either.
            id = R.id.seekBeautyLevel;
            SeekBar seekBeautyLevel = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBeautyLevel == null) {
                break missingId;
            }
            id = R.id.seekFilterLevel;
            SeekBar seekFilterLevel = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekFilterLevel == null) {
                break missingId;
            }
            id = R.id.seekText;
            TextView seekText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seekText == null) {
                break missingId;
            }
            id = R.id.tvBeautyName;
            TextView tvBeautyName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeautyName == null) {
                break missingId;
            }
            // Five label texts follow, each a plain TextView, except tvResetBeauty after them,
            // which must be an AppCompatTextView.
            id = R.id.tvBeginFilterLabel;
            TextView tvBeginFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeginFilterLabel == null) {
                break missingId;
            }
            id = R.id.tvBeginPendantLabel;
            TextView tvBeginPendantLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeginPendantLabel == null) {
                break missingId;
            }
            id = R.id.tvBeginTimeLabel;
            TextView tvBeginTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeginTimeLabel == null) {
                break missingId;
            }
            id = R.id.tvBeginVideoDecorationLabel;
            TextView tvBeginVideoDecorationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeginVideoDecorationLabel == null) {
                break missingId;
            }
            id = R.id.tvOnlyBeautyLabel;
            TextView tvOnlyBeautyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyBeautyLabel == null) {
                break missingId;
            }
            id = R.id.tvResetBeauty;
            AppCompatTextView tvResetBeauty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResetBeauty == null) {
                break missingId;
            }
            id = R.id.userFaceBeautyControl;
            LinearLayout userFaceBeautyControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (userFaceBeautyControl == null) {
                break missingId;
            }
            // Taken from rootView rather than found by id, so it cannot fail the null check; id
            // keeps the previous value here but is reassigned before the next lookup, so error
            // reporting is unaffected.
            RelativeLayout container = (RelativeLayout) rootView;

            // The two pay-guide views are checked after container is set, so a missing one still
            // aborts bind even though every earlier view was found.
            id = R.id.viewPendantPayGuide;
            PendantUpgradeGuideView viewPendantPayGuide = (PendantUpgradeGuideView) ViewBindings.findChildViewById(rootView, id);
            if (viewPendantPayGuide == null) {
                break missingId;
            }
            id = R.id.viewVideoDecorationPayGuide;
            PendantUpgradeGuideView viewVideoDecorationPayGuide = (PendantUpgradeGuideView) ViewBindings.findChildViewById(rootView, id);
            if (viewVideoDecorationPayGuide == null) {
                break missingId;
            }
            // Reached only when no lookup broke out; rootView is passed twice, once cast as root
            // and once as container.
            return new BeautyControlBinding((RelativeLayout) rootView, VideoDecorationTips, VideoDecorationView,
                    beautyTips, filterTips, flSeekContainer, flSeekWrap, ivBeginFilterLabel, ivBeginPendantLabel,
                    ivBeginTimeLabel, ivBeginVideoDecorationLabel, llBeautyControlTops, llSeekWrap, nxPendantTips,
                    pendantTips, rvBeautyList, rvFilterList, rvPendantList, seekBeautyLevel, seekFilterLevel, seekText,
                    tvBeautyName, tvBeginFilterLabel, tvBeginPendantLabel, tvBeginTimeLabel,
                    tvBeginVideoDecorationLabel, tvOnlyBeautyLabel, tvResetBeauty, userFaceBeautyControl, container,
                    viewPendantPayGuide, viewVideoDecorationPayGuide);
        }
        // Example: if filterTips is absent, the first three lookups succeed, id is R.id.filterTips
        // at the break, and the message ends with its full resource name in the form
        // package:id/filterTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the RelativeLayout captured by bind, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
