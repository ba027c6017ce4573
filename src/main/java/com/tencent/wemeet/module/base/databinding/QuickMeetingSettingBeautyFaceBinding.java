/*
 * Binds the quick-meeting beauty-face section, whose layout and ids come from the sdk module's R.
 * inflate attaches the layout to a parent and binds the parent as root. bind looks up six views in
 * a fixed order: the settings item with its title and subtitle, then the toggle layout, its switch
 * and its title. The first missing view ends the lookups and throws, naming that view's id.
 */
package com.tencent.wemeet.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import androidx.viewbinding.ViewBindings;

public final class QuickMeetingSettingBeautyFaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View beautySettingsItem;

  @NonNull
  public final TextView beautySettingsSubtitle;

  @NonNull
  public final TextView beautySettingsTitle;

  /**
   * Typed as CompoundButton, so callers can read and set the checked state without knowing the
   * concrete switch class.
   */
  @NonNull
  public final CompoundButton beautyToggleItem;

  @NonNull
  public final View beautyToggleLayout;

  @NonNull
  public final TextView beautyToggleTitle;

  private QuickMeetingSettingBeautyFaceBinding(@NonNull View rootView, @NonNull View beautySettingsItem, @NonNull TextView beautySettingsSubtitle, @NonNull TextView beautySettingsTitle, @NonNull CompoundButton beautyToggleItem, @NonNull View beautyToggleLayout, @NonNull TextView beautyToggleTitle) {
    this.rootView = rootView;
    this.beautySettingsItem = beautySettingsItem;
    this.beautySettingsSubtitle = beautySettingsSubtitle;
    this.beautySettingsTitle = beautySettingsTitle;
    this.beautyToggleItem = beautyToggleItem;
    this.beautyToggleLayout = beautyToggleLayout;
    this.beautyToggleTitle = beautyToggleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMeetingSettingBeautyFaceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent must exist because the layout is added to it and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.quick_meeting_setting_beauty_face, parent);
    return bind(parent);
  }

  @NonNull
  public static QuickMeetingSettingBeautyFaceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left, id names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order; if, for example, beautySettingsTitle is absent, the two
      // earlier finds succeed and the error reports beautySettingsTitle's id.
      id = R.id.beautySettingsItem;
      View beautySettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingsItem == null) {
        break missingId;
      }

      id = R.id.beautySettingsSubtitle;
      TextView beautySettingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingsSubtitle == null) {
        break missingId;
      }

      id = R.id.beautySettingsTitle;
      TextView beautySettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (beautySettingsTitle == null) {
        break missingId;
      }

      id = R.id.beautyToggleItem;
      CompoundButton beautyToggleItem = ViewBindings.findChildViewById(rootView, id);
      if (beautyToggleItem == null) {
        break missingId;
      }

      id = R.id.beautyToggleLayout;
      View beautyToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyToggleLayout == null) {
        break missingId;
      }

      id = R.id.beautyToggleTitle;
      TextView beautyToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (beautyToggleTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new QuickMeetingSettingBeautyFaceBinding(rootView, beautySettingsItem, beautySettingsSubtitle, beautySettingsTitle, beautyToggleItem, beautyToggleLayout, beautyToggleTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
