/*
 * Gathers a pause button and a divider line from a view tree, found by resource ID, into one
 * object with a public field for each. inflate adds the layout's views under the given parent and
 * binds that parent as the root. bind looks the views up in a fixed order and either returns a
 * full binding or throws a NullPointerException naming the first missing ID.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;

import androidx.viewbinding.ViewBindings;

public final class SafetySuspendParticipantsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button safetyPauseBtn;

  @NonNull
  public final View safetySettingDividerLine;

  private SafetySuspendParticipantsBinding(@NonNull View rootView, @NonNull Button safetyPauseBtn,
      @NonNull View safetySettingDividerLine) {
    this.rootView = rootView;
    this.safetyPauseBtn = safetyPauseBtn;
    this.safetySettingDividerLine = safetySettingDividerLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetySuspendParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the divider, so if both are missing only the button's ID
    // appears in the error. A view already found is dropped whenever a later lookup fails.
    missingId: {
      id = R.id.safetyPauseBtn;
      Button safetyPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetyPauseBtn == null) {
        break missingId;
      }

      id = R.id.safetySettingDividerLine;
      View safetySettingDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingDividerLine == null) {
        break missingId;
      }

      return new SafetySuspendParticipantsBinding(rootView, safetyPauseBtn,
          safetySettingDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SafetySuspendParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time, and without a parent bind
    // would have no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.safety_in_meeting_suspend_participants_view, parent);
    return bind(parent);
  }
}
