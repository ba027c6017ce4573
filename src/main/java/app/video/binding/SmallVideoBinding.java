/*
 * Binds the views of a small video cell, whose root is a SmallVideoView, to typed final fields, so
 * callers do not have to look up child views by id themselves. The static bind method looks up
 * each required child by resource id in a fixed order. If every lookup succeeds, it passes the
 * views to the private constructor. The first lookup that finds nothing stops the search and
 * throws, naming the missing resource.
 */
package app.video.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.namebadge.view.NameBadgeVideoContainerView;
import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.AudioInterruptView;
import com.tencent.wemeet.module.video.view.InterruptCoverView;
import com.tencent.wemeet.module.video.view.SingleVideoViewWrapper;
import com.tencent.wemeet.module.video.view.SmallVideoTopContributeView;
import com.tencent.wemeet.module.video.view.SmallVideoView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class SmallVideoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as the SmallVideoView it
   * was cast to in bind.
   */
  @NonNull
  private final SmallVideoView rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RelativeLayout pauseMaskLayout;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView handsUpIcon;

  @NonNull
  public final NameBadgeVideoContainerView nameBadgeVideoContainerView;

  @NonNull
  public final SingleVideoViewWrapper singleVideoWrapper;

  @NonNull
  public final SmallVideoTopContributeView topContributeView;

  @NonNull
  public final FrameLayout dividerLayout;

  /** The cell's fold container (id folderContainer); shown while the cell is unfolded. */
  @NonNull
  public final FrameLayout folderContainer;

  @NonNull
  public final AudioInterruptView viewAudioInterrupt;

  @NonNull
  public final InterruptCoverView viewInterruptCover;

  /**
   * Reached only from bind, which passes arguments by position, so a new view must be added at the
   * same position in the parameter list and in that call; note that folderContainer comes last
   * here but is declared before viewAudioInterrupt.
   */
  private SmallVideoBinding(@NonNull SmallVideoView rootView, @NonNull FrameLayout loadingLayout,
      @NonNull RelativeLayout pauseMaskLayout, @NonNull TextView pauseText,
      @NonNull AvatarView avatar, @NonNull ImageView handsUpIcon,
      @NonNull NameBadgeVideoContainerView nameBadgeVideoContainerView,
      @NonNull SingleVideoViewWrapper singleVideoWrapper,
      @NonNull SmallVideoTopContributeView topContributeView,
      @NonNull FrameLayout dividerLayout, @NonNull AudioInterruptView viewAudioInterrupt,
      @NonNull InterruptCoverView viewInterruptCover, @NonNull FrameLayout folderContainer) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pauseMaskLayout = pauseMaskLayout;
    this.pauseText = pauseText;
    this.avatar = avatar;
    this.handsUpIcon = handsUpIcon;
    this.nameBadgeVideoContainerView = nameBadgeVideoContainerView;
    this.singleVideoWrapper = singleVideoWrapper;
    this.topContributeView = topContributeView;
    this.dividerLayout = dividerLayout;
    // Assignment order differs from parameter order; this is harmless because each parameter goes
    // to a distinct field, but the parameter list is what has to match bind.
    this.folderContainer = folderContainer;
    this.viewAudioInterrupt = viewAudioInterrupt;
    this.viewInterruptCover = viewInterruptCover;
  }

  @Override
  @NonNull
  public SmallVideoView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a SmallVideoView whose descendants include all twelve ids. A
   * root of another type fails with a ClassCastException at the final cast, only after every
   * lookup has succeeded.
   */
  @NonNull
  public static SmallVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after any break it
    // still holds the id that failed, which the error message needs.
    int id;
    // The labeled block lets each failed lookup break past the return straight to the throw, with
    // no flag or nested ifs.
    missingId: {
      // Example: if ivHandsUp is absent, the first four lookups succeed, id becomes
      // R.id.ivHandsUp, and its null result breaks out, so the error names that id and no later
      // lookup runs.
      id = R.id.flLoadingProgress;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseMask;
      RelativeLayout pauseMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseMaskLayout == null) {
        break missingId;
      }

      id = R.id.inMeetingScreenPauseText;
      TextView pauseText = ViewBindings.findChildViewById(rootView, id);
      if (pauseText == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivHandsUp;
      ImageView handsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (handsUpIcon == null) {
        break missingId;
      }

      id = R.id.nameBadgeVideoContainerView;
      NameBadgeVideoContainerView nameBadgeVideoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeVideoContainerView == null) {
        break missingId;
      }

      id = R.id.singleVideoViewWrapper;
      SingleVideoViewWrapper singleVideoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (singleVideoWrapper == null) {
        break missingId;
      }

      id = R.id.smallVideoTopContribute;
      SmallVideoTopContributeView topContributeView = ViewBindings.findChildViewById(rootView, id);
      if (topContributeView == null) {
        break missingId;
      }

      id = R.id.vDivider;
      FrameLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.viewAudioInterrupt;
      AudioInterruptView viewAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioInterrupt == null) {
        break missingId;
      }

      id = R.id.viewInterruptCover;
      InterruptCoverView viewInterruptCover = ViewBindings.findChildViewById(rootView, id);
      if (viewInterruptCover == null) {
        break missingId;
      }

      id = R.id.folderContainer;
      FrameLayout folderContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new SmallVideoBinding((SmallVideoView) rootView, loadingLayout, pauseMaskLayout,
          pauseText, avatar, handsUpIcon, nameBadgeVideoContainerView, singleVideoWrapper,
          topContributeView, dividerLayout, viewAudioInterrupt, viewInterruptCover, folderContainer);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" string for the
    // message; an id unknown to these resources would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers that expect a
    // binding never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
