/*
 * Holds typed references to the children of the live player layout that screen code uses, plus a
 * nested binding for the landscape danmaku overlay. Callers either call inflate, which builds the
 * view tree and passes it on, or call bind on a tree they already have, so both paths end in bind.
 * bind looks up each child by id in a fixed order, stops at the first one that is absent, and
 * reports that id in a NullPointerException. Once built, the binding only hands out views and
 * never looks them up again, so views swapped into the tree later are not reflected.
 */
package dorneno;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.wemeet.module.dorneno.R;
import com.tencent.wemeet.module.dorneno.view.LivePlayerVideoView;
import com.tencent.wemeet.player.renderview.WMPlayerVideoView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LinkedLayout;

public final class LivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allSubTitle;

  @NonNull
  public final RelativeLayout bgPortVideoBottom;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorText;

  /**
   * Not a view but a child binding: bind finds the view with id landLayout and passes it to
   * LivePlayerDanmakuBinding.bind, so this object's fields reach into that subtree.
   */
  @NonNull
  public final LivePlayerDanmakuBinding landLayout;

  @NonNull
  public final ImageView leavePlayerBtn;

  @NonNull
  public final FrameLayout liveFrameLayout;

  @NonNull
  public final ImageView liveLoadingBtn;

  @NonNull
  public final TextView livePeopleTxt;

  @NonNull
  public final LinkedLayout livePlayStateLayout;

  @NonNull
  public final ImageView livePlayerStateImg;

  @NonNull
  public final TextView livePlayerStateTxt;

  @NonNull
  public final ConstraintLayout livePlayerTitle;

  @NonNull
  public final RelativeLayout livePlayingLayout;

  @NonNull
  public final TextView livePlayingTxt;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final LinearLayout readyLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView statusBar;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final ImageView switchScreen;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final WMPlayerVideoView videoView;

  @NonNull
  public final LivePlayerVideoView videoViewLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already null-checked and cast every
   * argument before passing it in.
   */
  private LivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView allSubTitle,
      @NonNull RelativeLayout bgPortVideoBottom, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorRetry, @NonNull TextView errorText,
      @NonNull LivePlayerDanmakuBinding landLayout, @NonNull ImageView leavePlayerBtn,
      @NonNull FrameLayout liveFrameLayout, @NonNull ImageView liveLoadingBtn,
      @NonNull TextView livePeopleTxt, @NonNull LinkedLayout livePlayStateLayout,
      @NonNull ImageView livePlayerStateImg, @NonNull TextView livePlayerStateTxt,
      @NonNull ConstraintLayout livePlayerTitle, @NonNull RelativeLayout livePlayingLayout,
      @NonNull TextView livePlayingTxt, @NonNull ImageView moreBtn,
      @NonNull LinearLayout readyLayout, @NonNull ImageView shareBtn, @NonNull TextView statusBar,
      @NonNull TextView subjectTitle, @NonNull ImageView switchScreen,
      @NonNull TabLayout tableLayout, @NonNull WMPlayerVideoView videoView,
      @NonNull LivePlayerVideoView videoViewLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allSubTitle = allSubTitle;
    this.bgPortVideoBottom = bgPortVideoBottom;
    this.errorLayout = errorLayout;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.landLayout = landLayout;
    this.leavePlayerBtn = leavePlayerBtn;
    this.liveFrameLayout = liveFrameLayout;
    this.liveLoadingBtn = liveLoadingBtn;
    this.livePeopleTxt = livePeopleTxt;
    this.livePlayStateLayout = livePlayStateLayout;
    this.livePlayerStateImg = livePlayerStateImg;
    this.livePlayerStateTxt = livePlayerStateTxt;
    this.livePlayerTitle = livePlayerTitle;
    this.livePlayingLayout = livePlayingLayout;
    this.livePlayingTxt = livePlayingTxt;
    this.moreBtn = moreBtn;
    this.readyLayout = readyLayout;
    this.shareBtn = shareBtn;
    this.statusBar = statusBar;
    this.subjectTitle = subjectTitle;
    this.switchScreen = switchScreen;
    this.tableLayout = tableLayout;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind received and cast, which is the view callers should show
   * or add, not any parent given to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the player layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly to add the new view.
   */
  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind has to search and cast. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.wm_meeting_live_activity_live_player, parent, false);
    if (attachToParent) {
      // Because parent was passed to inflate, the root already carries layout params that parent
      // built from the XML, so addView keeps those rather than using defaults.
      parent.addView(root);
    }
    // Sharing bind gives the inflate path the same missing-view and type checks as a caller that
    // binds an existing tree.
    return bind(root);
  }

  /**
   * Binds an already inflated live player tree. rootView must itself be a RelativeLayout, or the
   * final cast throws ClassCastException. Each child must exist under it with its declared class,
   * or the cast at that lookup throws first.
   */
  @NonNull
  public static LivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id before it searches, so when a check breaks out, id still holds the
    // resource id that was not found. For example, if both errorRetry and moreBtn are absent,
    // errorRetry is checked first and the exception names it.
    missingId: {
      id = R.id.allSubTitle;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view in that subtree carries the id.
      TextView allSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allSubTitle == null) {
        break missingId;
      }

      id = R.id.bgPortVideoBottom;
      RelativeLayout bgPortVideoBottom = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgPortVideoBottom == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorRetry;
      TextView errorRetry = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.landLayout;
      // Kept as a plain View here. The RelativeLayout cast and the checks on its children happen
      // inside LivePlayerDanmakuBinding.bind.
      View landLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landLayout == null) {
        break missingId;
      }
      // If the overlay lacks a child, the nested bind throws with that child's id. This leaves the
      // method before its remaining lookups and without passing through its own missingId
      // handling.
      LivePlayerDanmakuBinding binding_landLayout = LivePlayerDanmakuBinding.bind(landLayout);

      id = R.id.leavePlayerBtn;
      ImageView leavePlayerBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leavePlayerBtn == null) {
        break missingId;
      }

      id = R.id.liveFrameLayout;
      FrameLayout liveFrameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (liveFrameLayout == null) {
        break missingId;
      }

      id = R.id.liveLoadingBtn;
      ImageView liveLoadingBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (liveLoadingBtn == null) {
        break missingId;
      }

      id = R.id.livePeopleTxt;
      TextView livePeopleTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePeopleTxt == null) {
        break missingId;
      }

      id = R.id.livePlayStateLayout;
      LinkedLayout livePlayStateLayout = (LinkedLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayStateLayout == null) {
        break missingId;
      }

      id = R.id.livePlayerStateImg;
      ImageView livePlayerStateImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayerStateImg == null) {
        break missingId;
      }

      id = R.id.livePlayerStateTxt;
      TextView livePlayerStateTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayerStateTxt == null) {
        break missingId;
      }

      id = R.id.livePlayerTitle;
      ConstraintLayout livePlayerTitle = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayerTitle == null) {
        break missingId;
      }

      id = R.id.livePlayingLayout;
      RelativeLayout livePlayingLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayingLayout == null) {
        break missingId;
      }

      id = R.id.livePlayingTxt;
      TextView livePlayingTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (livePlayingTxt == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.readyLayout;
      LinearLayout readyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.statusBar;
      TextView statusBar = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.switchScreen;
      ImageView switchScreen = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A view that has this id but a different class throws ClassCastException here rather than
      // the missing-view exception. The same holds for the LinkedLayout and LivePlayerVideoView
      // lookups.
      WMPlayerVideoView videoView = (WMPlayerVideoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      LivePlayerVideoView videoViewLayout = (LivePlayerVideoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments must follow the
      // constructor's parameter order, and swapping two of the same type, such as two TextViews,
      // would still compile but store the wrong view in each field.
      return new LivePlayerBinding((RelativeLayout) rootView, allSubTitle, bgPortVideoBottom,
          errorLayout, errorRetry, errorText, binding_landLayout, leavePlayerBtn, liveFrameLayout,
          liveLoadingBtn, livePeopleTxt, livePlayStateLayout, livePlayerStateImg,
          livePlayerStateTxt, livePlayerTitle, livePlayingLayout, livePlayingTxt, moreBtn,
          readyLayout, shareBtn, statusBar, subjectTitle, switchScreen, tableLayout, videoView,
          videoViewLayout, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a number. It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
