/*
 * Wraps layout personal_meeting_change_room_name_view, inflated into a caller's parent that then
 * serves as the root, and finds five required children: applyButton, cancelButton, clearButton,
 * roomNameInput and titleText. bind looks them up in that order and stops at the first one that is
 * missing, reporting its resource name.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

public final class PersonalMeetingChangeRoomNameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed TextView, so a Button or any other TextView subclass with this ID also binds.
   */
  @NonNull
  public final TextView applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final TextView titleText;

  private PersonalMeetingChangeRoomNameBinding(@NonNull View rootView, @NonNull TextView applyButton, @NonNull Button cancelButton, @NonNull ImageView clearButton, @NonNull EditText roomNameInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.roomNameInput = roomNameInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMeetingChangeRoomNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only a hint; this check makes a null parent fail before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; calling inflate twice on the same parent adds them
    // twice.
    inflater.inflate(R.layout.personal_meeting_change_room_name_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonalMeetingChangeRoomNameBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error code after it can name the ID that failed.
    int id;
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.roomNameInput;
      EditText roomNameInput = ViewBindings.findChildViewById(rootView, id);
      if (roomNameInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PersonalMeetingChangeRoomNameBinding(rootView, applyButton, cancelButton, clearButton, roomNameInput, titleText);
    }
    // With several views missing, only the first in lookup order is named; applyButton is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
