/*
 * Binds the invite option toggle layout's three text views (a count, a title and the toggle
 * itself) to typed fields. inflate places the layout's views into a required parent and binds that
 * parent as root; bind can also be given an existing tree. Lookups stop at the first missing id,
 * which is reported in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class InviteOptionToggleBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final TextView optionCountText;

  @NonNull public final TextView optionTitle;

  @NonNull public final TextView optionToggle;

  private InviteOptionToggleBinding(@NonNull View rootView, @NonNull TextView optionCountText,
      @NonNull TextView optionTitle, @NonNull TextView optionToggle) {
    this.rootView = rootView;
    this.optionCountText = optionCountText;
    this.optionTitle = optionTitle;
    this.optionToggle = optionToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteOptionToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent fails here with message parent, since this class offers no inflate that leaves
    // the layout detached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.meeting_info_invite_option_view_toggle, parent);
    // parent, not a child, is the root handed to bind, because the inflated views were added into
    // it.
    return bind(parent);
  }

  @NonNull
  public static InviteOptionToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.optionCountText;
      TextView optionCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionCountText == null) {
        break missingId;
      }

      id = R.id.optionTitle;
      TextView optionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.optionToggle;
      // optionToggle is typed as TextView, so the view with this id must be a TextView or
      // subclass, or the cast throws ClassCastException.
      TextView optionToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionToggle == null) {
        break missingId;
      }

      return new InviteOptionToggleBinding(rootView, optionCountText, optionTitle, optionToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
