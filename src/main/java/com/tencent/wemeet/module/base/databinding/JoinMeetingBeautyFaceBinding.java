/*
 * Binds the beauty-face row used when joining a meeting: inflate attaches the layout into a parent
 * and then binds that parent itself as the root. bind looks up the settings item and the
 * WmSwitchView toggle by id and fails if either is absent.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;
import androidx.viewbinding.ViewBindings;

public final class JoinMeetingBeautyFaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View joinMeetingBeautySettingsItem;

  @NonNull
  public final WmSwitchView joinMeetingBeautyToggle;

  private JoinMeetingBeautyFaceBinding(@NonNull View rootView, @NonNull View joinMeetingBeautySettingsItem, @NonNull WmSwitchView joinMeetingBeautyToggle) {
    this.rootView = rootView;
    this.joinMeetingBeautySettingsItem = joinMeetingBeautySettingsItem;
    this.joinMeetingBeautyToggle = joinMeetingBeautyToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinMeetingBeautyFaceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it and it then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.join_meeting_beauty_face, parent);
    return bind(parent);
  }

  @NonNull
  public static JoinMeetingBeautyFaceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error can name the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.joinMeetingBeautySettingsItem;
      View joinMeetingBeautySettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingBeautySettingsItem == null) {
        // Leaving the labelled block skips construction and falls through to the error below.
        break missingId;
      }

      id = R.id.joinMeetingBeautyToggle;
      WmSwitchView joinMeetingBeautyToggle = ViewBindings.findChildViewById(rootView, id);
      if (joinMeetingBeautyToggle == null) {
        break missingId;
      }

      return new JoinMeetingBeautyFaceBinding(rootView, joinMeetingBeautySettingsItem, joinMeetingBeautyToggle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
