/*
 * Gathers two text buttons from a view tree, found by resource ID, into one object whose public
 * fields give direct access to them. inflate adds the layout's views to the given parent and then
 * binds that same parent, so the parent becomes the root. bind either returns a complete binding
 * or throws a NullPointerException naming the first ID it could not find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingInviteControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelAllBtn;

  @NonNull
  public final TextView recallAllBtn;

  private MeetingInviteControlBinding(@NonNull View rootView, @NonNull TextView cancelAllBtn,
      @NonNull TextView recallAllBtn) {
    this.rootView = rootView;
    this.cancelAllBtn = cancelAllBtn;
    this.recallAllBtn = recallAllBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingInviteControlBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so leaving the labeled block early leaves it set to the
    // missing view's ID.
    int id;
    missingId: {
      id = R.id.cancelAllBtn;
      TextView cancelAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAllBtn == null) {
        break missingId;
      }

      id = R.id.recallAllBtn;
      TextView recallAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallAllBtn == null) {
        break missingId;
      }

      return new MeetingInviteControlBinding(rootView, cancelAllBtn, recallAllBtn);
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
    // The two-argument inflate attaches the new views to parent, which is why parent itself is
    // then passed to bind.
    inflater.inflate(R.layout.view_meeting_invite_control, parent);
    return bind(parent);
  }
}
