package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout inflated into a parent, with two text views used as buttons.
 */
public final class MeetingInviteControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelAllButton;

  @NonNull
  public final TextView recallAllButton;

  private MeetingInviteControlBinding(@NonNull View rootView, @NonNull TextView cancelAllButton,
      @NonNull TextView recallAllButton) {
    this.rootView = rootView;
    this.cancelAllButton = cancelAllButton;
    this.recallAllButton = recallAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingInviteControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelAllBtn;
      TextView cancelAllButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllButton == null) {
        break missingId;
      }

      id = R.id.recallAllBtn;
      TextView recallAllButton = ViewBindings.findChildViewById(rootView, id);
      if (recallAllButton == null) {
        break missingId;
      }

      // Only reached when both buttons were found.
      return new MeetingInviteControlBinding((View) rootView, cancelAllButton, recallAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MeetingInviteControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated into parent, which is then bound, so the two ids must be unique within parent.
    inflater.inflate(R.layout.view_meeting_invite_control, parent);
    return bind(parent);
  }
}
