/*
 * Inflates a settings panel into a caller's parent and keeps references to its parts. These are a
 * header with a drag bar, back and close icons and a title, plus a host setting group, membership
 * and mute-on-join selectors, a ViewSwitcher with its content, and three ViewStubs. inflate
 * attaches the layout's children to parent and binds against parent, so the root is the caller's
 * ViewGroup. bind finds fourteen views by id in field order and constructs the binding only when
 * all are present. The ViewStubs are bound as stubs, so the views behind them exist only after a
 * caller inflates them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MembershipMenuView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.MuteOnJoinSelectView;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class UserChatSettingBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or the view given to bind, stored without a cast.
   */
  @NonNull
  private final View root;

  @NonNull
  public final View dragBar;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final ConstraintLayout hostSettingGroup;

  @NonNull
  public final View hostSettingGroupHeader;

  @NonNull
  public final MembershipMenuView membershipSettingView;

  @NonNull
  public final MuteOnJoinSelectView muteonjoinSettingView;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * detached stub afterwards. Callers must keep the view that inflate returns. Calling inflate a
   * second time on the same stub throws IllegalStateException because it no longer has a parent.
   */
  @NonNull
  public final ViewStub rvHostSettingStub;

  @NonNull
  public final ConstraintLayout userChatModeSettingContent;

  /**
   * A ViewSwitcher accepts at most two children and shows one at a time; adding a third throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewSwitcher userChatModeSettingSwitcher;

  @NonNull
  public final ViewStub userChatModeSettingViewStub;

  @NonNull
  public final ImageView userHeadViewBack;

  @NonNull
  public final ImageView userHeadViewClose;

  @NonNull
  public final TextView userHeadViewTitle;

  @NonNull
  public final ViewStub userRecordModeSettingViewStub;

  private UserChatSettingBinding(@NonNull View root, @NonNull View dragBar,
      @NonNull RelativeLayout headView, @NonNull ConstraintLayout hostSettingGroup,
      @NonNull View hostSettingGroupHeader, @NonNull MembershipMenuView membershipSettingView,
      @NonNull MuteOnJoinSelectView muteonjoinSettingView, @NonNull ViewStub rvHostSettingStub,
      @NonNull ConstraintLayout userChatModeSettingContent,
      @NonNull ViewSwitcher userChatModeSettingSwitcher,
      @NonNull ViewStub userChatModeSettingViewStub, @NonNull ImageView userHeadViewBack,
      @NonNull ImageView userHeadViewClose, @NonNull TextView userHeadViewTitle,
      @NonNull ViewStub userRecordModeSettingViewStub) {
    this.root = root;
    this.dragBar = dragBar;
    this.headView = headView;
    this.hostSettingGroup = hostSettingGroup;
    this.hostSettingGroupHeader = hostSettingGroupHeader;
    this.membershipSettingView = membershipSettingView;
    this.muteonjoinSettingView = muteonjoinSettingView;
    this.rvHostSettingStub = rvHostSettingStub;
    this.userChatModeSettingContent = userChatModeSettingContent;
    this.userChatModeSettingSwitcher = userChatModeSettingSwitcher;
    this.userChatModeSettingViewStub = userChatModeSettingViewStub;
    this.userHeadViewBack = userHeadViewBack;
    this.userHeadViewClose = userHeadViewClose;
    this.userHeadViewTitle = userHeadViewTitle;
    this.userRecordModeSettingViewStub = userRecordModeSettingViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches to parent, so calling inflate twice on the same parent adds a second copy.
    // Each lookup then binds whichever match is found first.
    inflater.inflate(R.layout.in_meeting_user_chat_setting, parent);
    return bind(parent);
  }

  /**
   * bind must run before any of the three stubs is inflated. An inflated stub leaves the tree, so
   * a later lookup of its id finds nothing unless the inflated view carries that same id, and bind
   * then throws.
   */
  @NonNull
  public static UserChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dragBar;
      View dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.headView;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hostSettingGroup;
      ConstraintLayout hostSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostSettingGroup == null) {
        break missingId;
      }

      id = R.id.hostSettingGroupHeader;
      View hostSettingGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (hostSettingGroupHeader == null) {
        break missingId;
      }

      id = R.id.membershipSettingView;
      // This lookup, like the one for muteonjoinSettingView, is cast to a custom settings class. A
      // view of another class under this id throws ClassCastException rather than reporting a
      // missing id.
      MembershipMenuView membershipSettingView = ViewBindings.findChildViewById(rootView, id);
      if (membershipSettingView == null) {
        break missingId;
      }

      id = R.id.muteonjoinSettingView;
      MuteOnJoinSelectView muteonjoinSettingView = ViewBindings.findChildViewById(rootView, id);
      if (muteonjoinSettingView == null) {
        break missingId;
      }

      id = R.id.rvHostSettingStub;
      // All three ViewStub lookups work only while the stubs are still in place. See the rule
      // stated on bind.
      ViewStub rvHostSettingStub = ViewBindings.findChildViewById(rootView, id);
      if (rvHostSettingStub == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingContent;
      ConstraintLayout userChatModeSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingContent == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingSwitcher;
      // This lookup throws ClassCastException if the view under this id is not a ViewSwitcher.
      ViewSwitcher userChatModeSettingSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingSwitcher == null) {
        break missingId;
      }

      id = R.id.userChatModeSettingViewStub;
      ViewStub userChatModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userChatModeSettingViewStub == null) {
        break missingId;
      }

      id = R.id.userHeadViewBack;
      ImageView userHeadViewBack = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewBack == null) {
        break missingId;
      }

      id = R.id.userHeadViewClose;
      ImageView userHeadViewClose = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewClose == null) {
        break missingId;
      }

      id = R.id.userHeadViewTitle;
      TextView userHeadViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (userHeadViewTitle == null) {
        break missingId;
      }

      id = R.id.userRecordModeSettingViewStub;
      ViewStub userRecordModeSettingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userRecordModeSettingViewStub == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Three ViewStubs and several
      // plain Views share a type, so a swap there would compile and silently bind the wrong view.
      return new UserChatSettingBinding(rootView, dragBar, headView, hostSettingGroup,
          hostSettingGroupHeader, membershipSettingView, muteonjoinSettingView, rvHostSettingStub,
          userChatModeSettingContent, userChatModeSettingSwitcher, userChatModeSettingViewStub,
          userHeadViewBack, userHeadViewClose, userHeadViewTitle, userRecordModeSettingViewStub);
    }
    // The thrown message names the first absent id in field order. For example, a missing dragBar
    // is reported before any missing stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
