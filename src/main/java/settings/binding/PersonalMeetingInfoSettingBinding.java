/*
 * Inflates layout personal_meeting_info_setting_view into a parent and binds three
 * PersonalMeetingSettingItemView children and one HeaderView found below it, using the parent as
 * root. Each lookup must succeed; the first failure, in the order pmiMeetingCode,
 * pmiMeetingRoomName, pmiMeetingUrl, pmiSettingInfoHeader, ends binding with a
 * NullPointerException naming that ID.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.PersonalMeetingSettingItemView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class PersonalMeetingInfoSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The three item fields share one view class and differ only by ID, so a swapped ID in the
   * layout still binds without error.
   */
  @NonNull
  public final PersonalMeetingSettingItemView pmiMeetingCode;

  @NonNull
  public final PersonalMeetingSettingItemView pmiMeetingRoomName;

  @NonNull
  public final PersonalMeetingSettingItemView pmiMeetingUrl;

  @NonNull
  public final HeaderView pmiSettingInfoHeader;

  private PersonalMeetingInfoSettingBinding(@NonNull View rootView, @NonNull PersonalMeetingSettingItemView pmiMeetingCode, @NonNull PersonalMeetingSettingItemView pmiMeetingRoomName, @NonNull PersonalMeetingSettingItemView pmiMeetingUrl, @NonNull HeaderView pmiSettingInfoHeader) {
    this.rootView = rootView;
    this.pmiMeetingCode = pmiMeetingCode;
    this.pmiMeetingRoomName = pmiMeetingRoomName;
    this.pmiMeetingUrl = pmiMeetingUrl;
    this.pmiSettingInfoHeader = pmiSettingInfoHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingInfoSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately, with no way to inflate without attaching, so parent must be the
    // container meant to hold these views.
    inflater.inflate(R.layout.personal_meeting_info_setting_view, parent);
    // bind receives parent, so getRoot returns the caller's container and lookups cover all of its
    // children, including any it held before.
    return bind(parent);
  }

  @NonNull
  public static PersonalMeetingInfoSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pmiMeetingCode;
      // A child with this ID that is not a PersonalMeetingSettingItemView throws
      // ClassCastException here rather than the missing-view error.
      PersonalMeetingSettingItemView pmiMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (pmiMeetingCode == null) {
        break missingId;
      }

      id = R.id.pmiMeetingRoomName;
      PersonalMeetingSettingItemView pmiMeetingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (pmiMeetingRoomName == null) {
        break missingId;
      }

      id = R.id.pmiMeetingUrl;
      PersonalMeetingSettingItemView pmiMeetingUrl = ViewBindings.findChildViewById(rootView, id);
      if (pmiMeetingUrl == null) {
        break missingId;
      }

      id = R.id.pmiSettingInfoHeader;
      HeaderView pmiSettingInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (pmiSettingInfoHeader == null) {
        break missingId;
      }

      return new PersonalMeetingInfoSettingBinding(rootView, pmiMeetingCode, pmiMeetingRoomName, pmiMeetingUrl, pmiSettingInfoHeader);
    }
    // The message uses the resource name, for example package:id/pmiMeetingUrl, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
