/*
 * Binds a meeting room info entry whose root is a ConstraintLayout carrying a cancel icon and a
 * room info TextView. inflate creates the entry from its layout, optionally adds it to parent, and
 * calls bind on the new view. bind exposes the root twice, as getRoot and as container, and then
 * resolves the two child ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingRoomInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView roomInfo;

  private MeetingRoomInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView cancelIcon,
      @NonNull TextView roomInfo) {
    this.rootView = rootView;
    this.container = container;
    this.cancelIcon = cancelIcon;
    this.roomInfo = roomInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRoomInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent set the layout parameters without adding the view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.meeting_room_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRoomInfoContainerBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      // This cast precedes every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivMultiCancelMeetingRoom;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tvMultiMeetingRoomInfo;
      TextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      return new MeetingRoomInfoContainerBinding((ConstraintLayout) rootView, container, cancelIcon,
          roomInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
