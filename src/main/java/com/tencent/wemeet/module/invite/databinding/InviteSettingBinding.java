/*
 * Binds the invite_setting layout to typed fields. inflate builds the layout's view tree and
 * passes its root to bind, which looks up each of the four required children by id. bind either
 * returns one object holding all of them or throws, naming the first id it could not find. The
 * root must be an InviteSettingMeetingInfoView, because bind casts it to that type. Every field is
 * final and set once in the private constructor, so a binding that exists always holds all four
 * children.
 */
package com.tencent.wemeet.module.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.view.InviteSettingMeetingInfoView;
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleInviteOptionViewToggle;
import androidx.viewbinding.ViewBindings;

public final class InviteSettingBinding implements ViewBinding {
  @NonNull
  private final InviteSettingMeetingInfoView rootView;

  @NonNull
  public final ScheduleInviteOptionViewToggle hostToggle;

  @NonNull
  public final ScheduleInviteOptionViewToggle memberToggle;

  @NonNull
  public final TextView tvInvitedHost;

  @NonNull
  public final TextView tvInvitedMember;

  private InviteSettingBinding(@NonNull InviteSettingMeetingInfoView rootView, @NonNull ScheduleInviteOptionViewToggle hostToggle, @NonNull ScheduleInviteOptionViewToggle memberToggle, @NonNull TextView tvInvitedHost, @NonNull TextView tvInvitedMember) {
    this.rootView = rootView;
    this.hostToggle = hostToggle;
    this.memberToggle = memberToggle;
    this.tvInvitedHost = tvInvitedHost;
    this.tvInvitedMember = tvInvitedMember;
  }

  @Override
  @NonNull
  public InviteSettingMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching and is added afterwards, so inflate always binds
    // the layout's own root rather than the parent. When attachToParent is true, a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.invite_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing child jump straight to the error path. id keeps the last
    // id tried, so the message names the absent view: for example, if memberToggle is missing, id
    // is R.id.memberToggle when the break happens.
    missingId: {
      id = R.id.hostToggle;
      ScheduleInviteOptionViewToggle hostToggle = ViewBindings.findChildViewById(rootView, id);
      if (hostToggle == null) {
        break missingId;
      }

      id = R.id.memberToggle;
      ScheduleInviteOptionViewToggle memberToggle = ViewBindings.findChildViewById(rootView, id);
      if (memberToggle == null) {
        break missingId;
      }

      id = R.id.tvInvitedHost;
      TextView tvInvitedHost = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedHost == null) {
        break missingId;
      }

      id = R.id.tvInvitedMember;
      TextView tvInvitedMember = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedMember == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the bound root is any other view type.
      return new InviteSettingBinding((InviteSettingMeetingInfoView) rootView, hostToggle, memberToggle, tvInvitedHost, tvInvitedMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
