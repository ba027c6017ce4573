/*
 * Gives typed access to the list, close text and title text of the
 * open_app_share_selected_members_view layout. bind finds each by ID under a root and throws
 * naming the first missing ID. inflate adds the layout to a supplied parent and binds against that
 * parent, which becomes the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.openappshare.SelectedMembersRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class OpenAppShareSelectedMembersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Read from the ID rvSelectedMembers; closeButton and titleView come from tvClose and tvTitle.
   */
  @NonNull
  public final SelectedMembersRecyclerView selectedMembersView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView titleView;

  private OpenAppShareSelectedMembersBinding(@NonNull View rootView,
      @NonNull SelectedMembersRecyclerView selectedMembersView, @NonNull TextView closeButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.selectedMembersView = selectedMembersView;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenAppShareSelectedMembersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here; the return at the end is the only way through when all
    // three views exist.
    missingId: {
      id = R.id.rvSelectedMembers;
      SelectedMembersRecyclerView selectedMembersView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMembersView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OpenAppShareSelectedMembersBinding(rootView, selectedMembersView, closeButton,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OpenAppShareSelectedMembersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at run time, since @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is ignored because bind searches
    // parent.
    inflater.inflate(R.layout.open_app_share_selected_members_view, parent);
    return bind(parent);
  }
}
