/*
 * Holds typed references to the views of the landscape danmaku and chat overlay: its title bar,
 * bottom bar, chat list, chat input and send button. It has no inflate method, so it is built only
 * by bind on a tree that already exists, such as the landLayout subtree that LivePlayerBinding
 * hands over. bind checks each child in a fixed order and throws a NullPointerException naming the
 * first absent id. After that, the binding only returns the views it captured.
 */
package dorneno;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.dorneno.R;

public final class LivePlayerDanmakuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView danmakuBtn;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView landBottomBgImg;

  @NonNull
  public final RelativeLayout landBottomLayout;

  @NonNull
  public final EditText landChatEdt;

  @NonNull
  public final RecyclerView landChatList;

  @NonNull
  public final TextView landChatTxt;

  @NonNull
  public final FrameLayout landEditFrameLayout;

  @NonNull
  public final ImageView landLeavePlayerBtn;

  @NonNull
  public final TextView landLivePeopleTxt;

  @NonNull
  public final ImageView landMoreBtn;

  @NonNull
  public final Button landSendBtn;

  @NonNull
  public final ImageView landShareBtn;

  @NonNull
  public final TextView landSubTitle;

  @NonNull
  public final ImageView landSwitchScreen;

  @NonNull
  public final ConstraintLayout landTitleLayout;

  /**
   * Private so that only bind creates instances, after it has found and cast every view it passes
   * in.
   */
  private LivePlayerDanmakuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView danmakuBtn, @NonNull ImageView imgBottom,
      @NonNull ImageView landBottomBgImg, @NonNull RelativeLayout landBottomLayout,
      @NonNull EditText landChatEdt, @NonNull RecyclerView landChatList,
      @NonNull TextView landChatTxt, @NonNull FrameLayout landEditFrameLayout,
      @NonNull ImageView landLeavePlayerBtn, @NonNull TextView landLivePeopleTxt,
      @NonNull ImageView landMoreBtn, @NonNull Button landSendBtn, @NonNull ImageView landShareBtn,
      @NonNull TextView landSubTitle, @NonNull ImageView landSwitchScreen,
      @NonNull ConstraintLayout landTitleLayout) {
    this.rootView = rootView;
    this.danmakuBtn = danmakuBtn;
    this.imgBottom = imgBottom;
    this.landBottomBgImg = landBottomBgImg;
    this.landBottomLayout = landBottomLayout;
    this.landChatEdt = landChatEdt;
    this.landChatList = landChatList;
    this.landChatTxt = landChatTxt;
    this.landEditFrameLayout = landEditFrameLayout;
    this.landLeavePlayerBtn = landLeavePlayerBtn;
    this.landLivePeopleTxt = landLivePeopleTxt;
    this.landMoreBtn = landMoreBtn;
    this.landSendBtn = landSendBtn;
    this.landShareBtn = landShareBtn;
    this.landSubTitle = landSubTitle;
    this.landSwitchScreen = landSwitchScreen;
    this.landTitleLayout = landTitleLayout;
  }

  /**
   * Returns the overlay's RelativeLayout root, which is the same view LivePlayerBinding found
   * under the id landLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an existing overlay tree. rootView must be a RelativeLayout, or the final cast throws
   * ClassCastException. Any exception raised here propagates through LivePlayerBinding.bind to its
   * caller.
   */
  @NonNull
  public static LivePlayerDanmakuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it holds the first id not found under
    // rootView. For example, if imgBottom is absent, the exception names imgBottom even if
    // danmakuBtn came later in the layout.
    missingId: {
      id = R.id.danmakuBtn;
      // Only descendants of rootView are searched. A view with this id elsewhere on the screen,
      // such as in the portrait layout, is not found.
      ImageView danmakuBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (danmakuBtn == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.landBottomBgImg;
      ImageView landBottomBgImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landBottomBgImg == null) {
        break missingId;
      }

      id = R.id.landBottomLayout;
      RelativeLayout landBottomLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landBottomLayout == null) {
        break missingId;
      }

      id = R.id.landChatEdt;
      // The view with this id must be an EditText, or this cast throws ClassCastException before
      // any null check.
      EditText landChatEdt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landChatEdt == null) {
        break missingId;
      }

      id = R.id.landChatList;
      // Only the RecyclerView is captured here. Its adapter and layout manager are not set up by
      // this binding.
      RecyclerView landChatList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landChatList == null) {
        break missingId;
      }

      id = R.id.landChatTxt;
      TextView landChatTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landChatTxt == null) {
        break missingId;
      }

      id = R.id.landEditFrameLayout;
      FrameLayout landEditFrameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landEditFrameLayout == null) {
        break missingId;
      }

      id = R.id.landLeavePlayerBtn;
      ImageView landLeavePlayerBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landLeavePlayerBtn == null) {
        break missingId;
      }

      id = R.id.landLivePeopleTxt;
      TextView landLivePeopleTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landLivePeopleTxt == null) {
        break missingId;
      }

      id = R.id.landMoreBtn;
      ImageView landMoreBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landMoreBtn == null) {
        break missingId;
      }

      id = R.id.landSendBtn;
      // Cast to Button, unlike the ImageView controls around it, so the layout must declare a
      // Button or a subclass for this id.
      Button landSendBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landSendBtn == null) {
        break missingId;
      }

      id = R.id.landShareBtn;
      ImageView landShareBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landShareBtn == null) {
        break missingId;
      }

      id = R.id.landSubTitle;
      TextView landSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landSubTitle == null) {
        break missingId;
      }

      id = R.id.landSwitchScreen;
      ImageView landSwitchScreen = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landSwitchScreen == null) {
        break missingId;
      }

      id = R.id.landTitleLayout;
      ConstraintLayout landTitleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landTitleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor order, and the
      // root cast is the last check before construction.
      return new LivePlayerDanmakuBinding((RelativeLayout) rootView, danmakuBtn, imgBottom,
          landBottomBgImg, landBottomLayout, landChatEdt, landChatList, landChatTxt,
          landEditFrameLayout, landLeavePlayerBtn, landLivePeopleTxt, landMoreBtn, landSendBtn,
          landShareBtn, landSubTitle, landSwitchScreen, landTitleLayout);
    }
    // Converts the failing id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
