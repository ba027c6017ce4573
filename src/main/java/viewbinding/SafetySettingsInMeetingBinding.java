/*
 * Gives typed access to four children of the safety_actvity_inmeeting_settings layout, whose root
 * is a LinearLayout. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates detached, adds the root to the parent itself when asked, and binds
 * against the inflated root rather than the parent. bind throws naming the first missing ID and
 * casts the root only after all four are found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InMeetingSafetySettingsRecyclerView;
import com.tencent.wemeet.module.member.view.InMeetingSafetySettingsView;
import com.tencent.wemeet.module.member.view.InMeetingSafetySuspendParticipantsView;

import androidx.viewbinding.ViewBindings;

public final class SafetySettingsInMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InMeetingSafetySuspendParticipantsView pauseButton;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final InMeetingSafetySettingsRecyclerView settingList;

  @NonNull
  public final InMeetingSafetySettingsView headerView;

  private SafetySettingsInMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull InMeetingSafetySuspendParticipantsView pauseButton,
      @NonNull View dividerLine,
      @NonNull InMeetingSafetySettingsRecyclerView settingList,
      @NonNull InMeetingSafetySettingsView headerView) {
    this.rootView = rootView;
    this.pauseButton = pauseButton;
    this.dividerLine = dividerLine;
    this.settingList = settingList;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySettingsInMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the layout root gets no layout
    // params generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafetySettingsInMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root, not parent; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.safety_actvity_inmeeting_settings, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafetySettingsInMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pauseButton;
      InMeetingSafetySuspendParticipantsView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.safetySettingDividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.safetySettingList;
      InMeetingSafetySettingsRecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.safetySettingsHeaderView;
      InMeetingSafetySettingsView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found; a root of another
      // class throws ClassCastException here.
      return new SafetySettingsInMeetingBinding((LinearLayout) rootView, pauseButton,
          dividerLine, settingList, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
