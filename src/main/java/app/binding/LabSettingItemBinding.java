/*
 * Holds references to a setting-row layout rooted at a LinearLayout. The row contains titles and
 * subtitles, several icons, two red-dot views of different classes, a switch, a tag-icon view,
 * dividers and a bottom description. There is only bind, so the caller must inflate the row and
 * pass it in. bind resolves thirty views one id at a time and constructs the binding once every
 * lookup succeeds; otherwise it throws with the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.CircularImageView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class LabSettingItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. Every child field below was found under
   * it, so the binding keeps the whole row reachable for as long as the binding is held.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as plain View, as are highlightBg and both dividers. Only View members such as
   * visibility, background or animation are available on it without a cast.
   */
  @NonNull
  public final View animationItem;

  /**
   * Like the other ConstraintLayout fields, children added here at runtime need
   * ConstraintLayout.LayoutParams to be placed by constraints.
   */
  @NonNull
  public final ConstraintLayout clBottomDesc;

  @NonNull
  public final ConstraintLayout clLabSettingItem;

  @NonNull
  public final ConstraintLayout clSettingItemIcon;

  @NonNull
  public final View highlightBg;

  /**
   * Despite the different prefix, this is an ImageView just like ivInfoIcon and ivLockIcon. The
   * declared type, not the name, decides which methods apply.
   */
  @NonNull
  public final ImageView imSettingTitleIcon;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final ImageView ivLockIcon;

  /**
   * Declared as CircularImageView rather than ImageView, so callers get that class's own API
   * without casting.
   */
  @NonNull
  public final CircularImageView ivSettingItemIcon;

  /**
   * This dot is a CommonRedDotView, while settingRedDot is a RedDotView. Code that updates both
   * must go through each class's own methods.
   */
  @NonNull
  public final CommonRedDotView leftSettingRedDot;

  @NonNull
  public final LinearLayout llRightButtons;

  /**
   * Declared as FrameLayout, so children added to it take FrameLayout params and stack rather than
   * line up.
   */
  @NonNull
  public final FrameLayout llRightIcon;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * A LinearLayout, while llTitle next to it is a ConstraintLayout. Their names differ only in
   * letter case, so check which one a change targets.
   */
  @NonNull
  public final LinearLayout lltitleContainer;

  @NonNull
  public final ConstraintLayout mainTitleContainer;

  @NonNull
  public final ConstraintLayout settingItem;

  @NonNull
  public final RedDotView settingRedDot;

  @NonNull
  public final TextView subTitleLabSetting;

  /**
   * Declared as WMSwitch2, so switch state is read and set through that class's API.
   */
  @NonNull
  public final WMSwitch2 swLabSetting;

  @NonNull
  public final TagIconWrapperView tagIconView;

  @NonNull
  public final TextView titleLabSetting;

  @NonNull
  public final View transparentDivider;

  @NonNull
  public final View transparentDividerTop;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvContentTip;

  /**
   * Declared as ImageView despite its prefix, so it takes a drawable, not text.
   */
  @NonNull
  public final ImageView tvItemArrow;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvLabSettingTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubTitle2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. Many parameters share a type, so a swapped argument in the call at the end
   * of bind would still compile. The order here and there must therefore match field for field.
   */
  private LabSettingItemBinding(@NonNull LinearLayout root, @NonNull View animationItem,
      @NonNull ConstraintLayout clBottomDesc, @NonNull ConstraintLayout clLabSettingItem,
      @NonNull ConstraintLayout clSettingItemIcon, @NonNull View highlightBg,
      @NonNull ImageView imSettingTitleIcon, @NonNull ImageView ivInfoIcon,
      @NonNull ImageView ivLockIcon, @NonNull CircularImageView ivSettingItemIcon,
      @NonNull CommonRedDotView leftSettingRedDot, @NonNull LinearLayout llRightButtons,
      @NonNull FrameLayout llRightIcon, @NonNull ConstraintLayout llTitle,
      @NonNull LinearLayout lltitleContainer, @NonNull ConstraintLayout mainTitleContainer,
      @NonNull ConstraintLayout settingItem, @NonNull RedDotView settingRedDot,
      @NonNull TextView subTitleLabSetting, @NonNull WMSwitch2 swLabSetting,
      @NonNull TagIconWrapperView tagIconView, @NonNull TextView titleLabSetting,
      @NonNull View transparentDivider, @NonNull View transparentDividerTop,
      @NonNull TextView tvBottomDesc, @NonNull TextView tvContentTip,
      @NonNull ImageView tvItemArrow, @NonNull TextView tvItemContent,
      @NonNull TextView tvLabSettingTitle, @NonNull TextView tvLabel,
      @NonNull TextView tvSubTitle2) {
    this.root = root;
    this.animationItem = animationItem;
    this.clBottomDesc = clBottomDesc;
    this.clLabSettingItem = clLabSettingItem;
    this.clSettingItemIcon = clSettingItemIcon;
    this.highlightBg = highlightBg;
    this.imSettingTitleIcon = imSettingTitleIcon;
    this.ivInfoIcon = ivInfoIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivSettingItemIcon = ivSettingItemIcon;
    this.leftSettingRedDot = leftSettingRedDot;
    this.llRightButtons = llRightButtons;
    this.llRightIcon = llRightIcon;
    this.llTitle = llTitle;
    this.lltitleContainer = lltitleContainer;
    this.mainTitleContainer = mainTitleContainer;
    this.settingItem = settingItem;
    this.settingRedDot = settingRedDot;
    this.subTitleLabSetting = subTitleLabSetting;
    this.swLabSetting = swLabSetting;
    this.tagIconView = tagIconView;
    this.titleLabSetting = titleLabSetting;
    this.transparentDivider = transparentDivider;
    this.transparentDividerTop = transparentDividerTop;
    this.tvBottomDesc = tvBottomDesc;
    this.tvContentTip = tvContentTip;
    this.tvItemArrow = tvItemArrow;
    this.tvItemContent = tvItemContent;
    this.tvLabSettingTitle = tvLabSettingTitle;
    this.tvLabel = tvLabel;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Each lookup is cast to its local's declared type. A view of the wrong class under a listed id
   * therefore throws ClassCastException inside bind rather than reporting a missing id. The method
   * stops at the first absent id, so a layout missing several views reveals them one per failing
   * call.
   */
  @NonNull
  public static LabSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow the field declaration order. Adding a view means adding a field, a
      // constructor parameter, a lookup block and a constructor argument in matching positions.
      id = R.id.animationItem;
      View animationItem = ViewBindings.findChildViewById(rootView, id);
      if (animationItem == null) {
        break missingId;
      }

      id = R.id.clBottomDesc;
      ConstraintLayout clBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (clBottomDesc == null) {
        break missingId;
      }

      id = R.id.clLabSettingItem;
      ConstraintLayout clLabSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (clLabSettingItem == null) {
        break missingId;
      }

      id = R.id.clSettingItemIcon;
      ConstraintLayout clSettingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (clSettingItemIcon == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.imSettingTitleIcon;
      ImageView imSettingTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imSettingTitleIcon == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ivSettingItemIcon;
      CircularImageView ivSettingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingItemIcon == null) {
        break missingId;
      }

      id = R.id.leftSettingRedDot;
      // CommonRedDotView and RedDotView (at settingRedDot) are different classes. The lookup for
      // each checks the view's actual class, so swapping the two ids in the layout fails with
      // ClassCastException.
      CommonRedDotView leftSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (leftSettingRedDot == null) {
        break missingId;
      }

      id = R.id.llRightButtons;
      LinearLayout llRightButtons = ViewBindings.findChildViewById(rootView, id);
      if (llRightButtons == null) {
        break missingId;
      }

      id = R.id.llRightIcon;
      FrameLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (llRightIcon == null) {
        break missingId;
      }

      id = R.id.llTitle;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lltitleContainer;
      LinearLayout lltitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lltitleContainer == null) {
        break missingId;
      }

      id = R.id.mainTitleContainer;
      ConstraintLayout mainTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleContainer == null) {
        break missingId;
      }

      id = R.id.settingItem;
      ConstraintLayout settingItem = ViewBindings.findChildViewById(rootView, id);
      if (settingItem == null) {
        break missingId;
      }

      id = R.id.settingRedDot;
      RedDotView settingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (settingRedDot == null) {
        break missingId;
      }

      id = R.id.subTitleLabSetting;
      TextView subTitleLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabSetting == null) {
        break missingId;
      }

      id = R.id.swLabSetting;
      // If this id is on a plain view that is not a WMSwitch2, bind throws ClassCastException
      // here.
      WMSwitch2 swLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (swLabSetting == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      TagIconWrapperView tagIconView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      id = R.id.titleLabSetting;
      TextView titleLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleLabSetting == null) {
        break missingId;
      }

      id = R.id.transparentDivider;
      View transparentDivider = ViewBindings.findChildViewById(rootView, id);
      if (transparentDivider == null) {
        break missingId;
      }

      id = R.id.transparentDividerTop;
      View transparentDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (transparentDividerTop == null) {
        break missingId;
      }

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvContentTip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tvItemArrow;
      // Resolved as ImageView. If the layout places a TextView under this id, bind fails here with
      // ClassCastException.
      ImageView tvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArrow == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tvLabSettingTitle;
      TextView tvLabSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      // The cast succeeds only if the given view is a LinearLayout. The thirty arguments must stay
      // in the constructor's parameter order.
      return new LabSettingItemBinding((LinearLayout) rootView, animationItem, clBottomDesc,
          clLabSettingItem, clSettingItemIcon, highlightBg, imSettingTitleIcon, ivInfoIcon,
          ivLockIcon, ivSettingItemIcon, leftSettingRedDot, llRightButtons, llRightIcon, llTitle,
          lltitleContainer, mainTitleContainer, settingItem, settingRedDot, subTitleLabSetting,
          swLabSetting, tagIconView, titleLabSetting, transparentDivider, transparentDividerTop,
          tvBottomDesc, tvContentTip, tvItemArrow, tvItemContent, tvLabSettingTitle, tvLabel,
          tvSubTitle2);
    }
    // For example, if tvLabel is absent, the message reads "Missing required view with ID: "
    // followed by the package-qualified name ending in ":id/tvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
