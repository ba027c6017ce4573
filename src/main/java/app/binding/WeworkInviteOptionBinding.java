/*
 * Binds an invite option layout with an external-add button, help, new-tip and weworkIcon icons,
 * an invite count and a label. It works like ScheduleInviteOptionBinding but with its own layout
 * and ids. inflate attaches the layout to the given parent and binds the parent as root. bind
 * checks six ids in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WeworkInviteOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addMemberExternalButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView newTipIcon;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView labelMembersExternal;

  @NonNull
  public final ImageView weworkIcon;

  /**
   * weworkIcon comes before inviteCount, matching the order in which bind finds them; four
   * ImageView parameters in a row mean a swapped argument would compile yet bind the wrong icon.
   */
  private WeworkInviteOptionBinding(@NonNull View rootView,
      @NonNull ImageView addMemberExternalButton, @NonNull ImageView helpIcon,
      @NonNull ImageView newTipIcon, @NonNull ImageView weworkIcon, @NonNull TextView inviteCount,
      @NonNull TextView labelMembersExternal) {
    this.rootView = rootView;
    this.addMemberExternalButton = addMemberExternalButton;
    this.helpIcon = helpIcon;
    this.newTipIcon = newTipIcon;
    this.weworkIcon = weworkIcon;
    this.inviteCount = inviteCount;
    this.labelMembersExternal = labelMembersExternal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeworkInviteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes into parent and bind searches parent, so parent cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.tencent.wemeet.module.base.R.layout.schedule_invite_option_view_wework,
        parent);
    return bind(parent);
  }

  @NonNull
  public static WeworkInviteOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.btAddMemberExternal;
      ImageView addMemberExternalButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberExternalButton == null) {
        break missingId;
      }

      // ivHelp and ivNewTip are the same ids used by ScheduleInviteOptionBinding; if both layouts
      // sit under one root, each lookup returns whichever match the search reaches first.
      id = com.tencent.wemeet.module.base.R.id.ivHelp;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivNewTip;
      ImageView newTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (newTipIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivWeWork;
      ImageView weworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (weworkIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvInviteCount;
      TextView inviteCount = ViewBindings.findChildViewById(rootView, id);
      if (inviteCount == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvLabelMembersExternal;
      TextView labelMembersExternal = ViewBindings.findChildViewById(rootView, id);
      if (labelMembersExternal == null) {
        break missingId;
      }

      // All six views were found, so every public field is non-null.
      return new WeworkInviteOptionBinding(rootView, addMemberExternalButton, helpIcon, newTipIcon,
          weworkIcon, inviteCount, labelMembersExternal);
    }
    // The message names the id from the step that broke out, for example one ending in
    // id/tvInviteCount when only the count is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
