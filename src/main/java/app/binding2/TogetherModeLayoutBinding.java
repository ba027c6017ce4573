/*
 * Binds a large panel whose root is a MeetingCustomLayoutStoredListView. It contains two
 * RecyclerViews, many TextViews and ImageViews, several LinearLayouts and plain Views, a
 * ContentLoadingProgressBar, and custom pay-guide and switch-button views. bind first casts the
 * root, then resolves twenty-one required children in field order, plus two optional ones it never
 * checks. It returns a binding only when every required child is found. The root is stored twice,
 * as rootView and as customLayoutListView, so both fields hold the same object.
 * clLandControlContainer and tvTogetherImageName are the only fields that may be null, so callers
 * must check them before use.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode.MeetingCustomLayoutStoredListView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode.SwitchButtonLayoutView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode.TogetherModeGuideToPayView;

public final class TogetherModeLayoutBinding implements ViewBinding {
  /**
   * Holds the same reference as customLayoutListView; getRoot returns it with its custom type, so
   * callers need no cast.
   */
  @NonNull
  private final MeetingCustomLayoutStoredListView rootView;

  @NonNull
  public final ConstraintLayout clDefaultImage;

  /**
   * Nullable because bind does not require it: when the layout has no view with this id, the field
   * is null and binding still succeeds.
   */
  @Nullable
  public final ConstraintLayout clLandControlContainer;

  @NonNull
  public final TogetherModeGuideToPayView clPayGuideView;

  /**
   * This field is not looked up as a child; bind assigns it the root itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final MeetingCustomLayoutStoredListView customLayoutListView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; tvAllSenceBg and
   * tvRecentSenceBg are typed the same way.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * This field and ivTableLayout are TextViews, not ImageViews. If the layout declared another
   * class for either id, the typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView ivSpeakerLayout;

  @NonNull
  public final TextView ivTableLayout;

  @NonNull
  public final ImageView ivTogetherImage;

  @NonNull
  public final ImageView ivToolTipsIcon;

  @NonNull
  public final LinearLayout llTogetherControl;

  @NonNull
  public final SwitchButtonLayoutView llTogetherControlTops;

  @NonNull
  public final LinearLayout llToolTips;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final RecyclerView rvAllTogetherSenceList;

  @NonNull
  public final RecyclerView rvRecentTogetherSenceList;

  @NonNull
  public final TextView tvAllSence;

  @NonNull
  public final View tvAllSenceBg;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvRecentSence;

  @NonNull
  public final View tvRecentSenceBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable for the same reason as clLandControlContainer: bind looks it up but never breaks on
   * its absence.
   */
  @Nullable
  public final TextView tvTogetherImageName;

  @NonNull
  public final TextView tvToolTips;

  /**
   * Private, so every instance comes from bind; it stores the references as given, including null
   * for the two optional views.
   */
  private TogetherModeLayoutBinding(
      @NonNull MeetingCustomLayoutStoredListView rootView, @NonNull ConstraintLayout clDefaultImage,
      @Nullable ConstraintLayout clLandControlContainer,
      @NonNull TogetherModeGuideToPayView clPayGuideView,
      @NonNull MeetingCustomLayoutStoredListView customLayoutListView, @NonNull View headerView,
      @NonNull ImageView ivLeft, @NonNull TextView ivSpeakerLayout,
      @NonNull TextView ivTableLayout, @NonNull ImageView ivTogetherImage,
      @NonNull ImageView ivToolTipsIcon, @NonNull LinearLayout llTogetherControl,
      @NonNull SwitchButtonLayoutView llTogetherControlTops, @NonNull LinearLayout llToolTips,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull RecyclerView rvAllTogetherSenceList,
      @NonNull RecyclerView rvRecentTogetherSenceList, @NonNull TextView tvAllSence,
      @NonNull View tvAllSenceBg, @NonNull TextView tvApply, @NonNull TextView tvRecentSence,
      @NonNull View tvRecentSenceBg, @NonNull TextView tvTitle,
      @Nullable TextView tvTogetherImageName, @NonNull TextView tvToolTips) {
    this.rootView = rootView;
    this.clDefaultImage = clDefaultImage;
    this.clLandControlContainer = clLandControlContainer;
    this.clPayGuideView = clPayGuideView;
    this.customLayoutListView = customLayoutListView;
    this.headerView = headerView;
    this.ivLeft = ivLeft;
    this.ivSpeakerLayout = ivSpeakerLayout;
    this.ivTableLayout = ivTableLayout;
    this.ivTogetherImage = ivTogetherImage;
    this.ivToolTipsIcon = ivToolTipsIcon;
    this.llTogetherControl = llTogetherControl;
    this.llTogetherControlTops = llTogetherControlTops;
    this.llToolTips = llToolTips;
    this.loadingProgress = loadingProgress;
    this.rvAllTogetherSenceList = rvAllTogetherSenceList;
    this.rvRecentTogetherSenceList = rvRecentTogetherSenceList;
    this.tvAllSence = tvAllSence;
    this.tvAllSenceBg = tvAllSenceBg;
    this.tvApply = tvApply;
    this.tvRecentSence = tvRecentSence;
    this.tvRecentSenceBg = tvRecentSenceBg;
    this.tvTitle = tvTitle;
    this.tvTogetherImageName = tvTogetherImageName;
    this.tvToolTips = tvToolTips;
  }

  @Override
  @NonNull
  public MeetingCustomLayoutStoredListView getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherModeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException and never reaches the missing-view message.
      MeetingCustomLayoutStoredListView customLayoutListView = (MeetingCustomLayoutStoredListView) rootView;
      id = R.id.clDefaultImage;
      ConstraintLayout clDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultImage == null) {
        break missingId;
      }

      // Optional view, may be null.
      ConstraintLayout clLandControlContainer = ViewBindings.findChildViewById(rootView,
          R.id.clLandControlContainer);

      // The optional clLandControlContainer lookup above does not touch id, because its absence
      // can never break the block. id is therefore next assigned here.
      id = R.id.clPayGuideView;
      TogetherModeGuideToPayView clPayGuideView = ViewBindings.findChildViewById(rootView, id);
      if (clPayGuideView == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Any View subclass satisfies this lookup, because the target type is plain View.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivSpeakerLayout;
      TextView ivSpeakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerLayout == null) {
        break missingId;
      }

      id = R.id.ivTableLayout;
      TextView ivTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTableLayout == null) {
        break missingId;
      }

      id = R.id.ivTogetherImage;
      ImageView ivTogetherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTogetherImage == null) {
        break missingId;
      }

      id = R.id.ivToolTipsIcon;
      ImageView ivToolTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipsIcon == null) {
        break missingId;
      }

      id = R.id.llTogetherControl;
      LinearLayout llTogetherControl = ViewBindings.findChildViewById(rootView, id);
      if (llTogetherControl == null) {
        break missingId;
      }

      id = R.id.llTogetherControlTops;
      // The layout must declare the custom switch-button class for this id, or the generic
      // lookup's result cannot be assigned.
      SwitchButtonLayoutView llTogetherControlTops = ViewBindings.findChildViewById(rootView, id);
      if (llTogetherControlTops == null) {
        break missingId;
      }

      id = R.id.llToolTips;
      LinearLayout llToolTips = ViewBindings.findChildViewById(rootView, id);
      if (llToolTips == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rvAllTogetherSenceList;
      RecyclerView rvAllTogetherSenceList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllTogetherSenceList == null) {
        break missingId;
      }

      // For example, if this view is missing, the thirteen earlier required lookups succeed, id is
      // left at R.id.rvRecentTogetherSenceList, and the seven remaining required views are
      // skipped, along with optional tvTogetherImageName.
      id = R.id.rvRecentTogetherSenceList;
      RecyclerView rvRecentTogetherSenceList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentTogetherSenceList == null) {
        break missingId;
      }

      id = R.id.tvAllSence;
      TextView tvAllSence = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSence == null) {
        break missingId;
      }

      id = R.id.tvAllSenceBg;
      View tvAllSenceBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSenceBg == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvRecentSence;
      TextView tvRecentSence = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSence == null) {
        break missingId;
      }

      id = R.id.tvRecentSenceBg;
      View tvRecentSenceBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSenceBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Optional view, may be null.
      TextView tvTogetherImageName = ViewBindings.findChildViewById(rootView,
          R.id.tvTogetherImageName);

      // The optional tvTogetherImageName lookup above leaves id alone, so a failure here reports
      // tvToolTips, the last required view.
      id = R.id.tvToolTips;
      TextView tvToolTips = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTips == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and customLayoutListView, so the two
      // fields always hold one reference. The optional views are passed through even when they are
      // null.
      return new TogetherModeLayoutBinding((MeetingCustomLayoutStoredListView) rootView,
          clDefaultImage, clLandControlContainer, clPayGuideView, customLayoutListView, headerView,
          ivLeft, ivSpeakerLayout, ivTableLayout, ivTogetherImage, ivToolTipsIcon,
          llTogetherControl, llTogetherControlTops, llToolTips, loadingProgress,
          rvAllTogetherSenceList, rvRecentTogetherSenceList, tvAllSence, tvAllSenceBg, tvApply,
          tvRecentSence, tvRecentSenceBg, tvTitle, tvTogetherImageName, tvToolTips);
    }
    // Only the first missing required id appears in the message; views after it were never
    // checked, so other gaps stay unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
