/*
 * Binds the views of a corporate invitee list screen: a search field with clear and search icons,
 * a select-all checkbox, delete and continue-invite buttons, the list view, tip texts and divider
 * images. inflate adds the invited_corporate_user_list_view layout into a parent and binds that
 * parent, which becomes the root. bind resolves fifteen IDs in order and throws on the first
 * missing one. The header is handled differently: the view found under R.id.headerView is passed
 * to TitleBarBinding.bind, and the resulting nested binding is stored in place of the raw view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleCorporateInvitedListView;

public final class InvitedCorporateUserListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final Button btnContinueInvite;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView headLine;

  @NonNull
  public final TitleBarBinding headerContent;

  @NonNull
  public final ScheduleCorporateInvitedListView inviteListView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final ConstraintLayout svChild;

  @NonNull
  public final TextView tvEmptyInviteListTip;

  @NonNull
  public final TextView tvNoFindNumber;

  private InvitedCorporateUserListBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull ImageView bottomLine,
      @NonNull ImageView btnClear, @NonNull Button btnContinueInvite, @NonNull Button btnDelete,
      @NonNull ImageView btnSearch, @NonNull ImageView divider2, @NonNull EditText etSearch,
      @NonNull ImageView headLine, @NonNull TitleBarBinding headerContent,
      @NonNull ScheduleCorporateInvitedListView inviteListView, @NonNull CheckBox selectAll,
      @NonNull ConstraintLayout svChild, @NonNull TextView tvEmptyInviteListTip,
      @NonNull TextView tvNoFindNumber) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomLine = bottomLine;
    this.btnClear = btnClear;
    this.btnContinueInvite = btnContinueInvite;
    this.btnDelete = btnDelete;
    this.btnSearch = btnSearch;
    this.divider2 = divider2;
    this.etSearch = etSearch;
    this.headLine = headLine;
    this.headerContent = headerContent;
    this.inviteListView = inviteListView;
    this.selectAll = selectAll;
    this.svChild = svChild;
    this.tvEmptyInviteListTip = tvEmptyInviteListTip;
    this.tvNoFindNumber = tvNoFindNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitedCorporateUserListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the ID just
    // tried, so the message names the first missing view. For example, if etSearch is absent after
    // eight successful lookups, the exception names etSearch and the header, list and text views
    // are never looked up.
    missingId: {
      id = R.id.bottomContent;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnContinueInvite;
      Button btnContinueInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInvite == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.div2;
      ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headLine;
      ImageView headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Read as a plain View because only its ID is required here; its own children are resolved
      // by the nested binding next.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so the header is bound even when a later ID
      // turns out to be missing and bind throws.
      TitleBarBinding headerContent = TitleBarBinding.bind(headerView);

      id = R.id.inviteListView;
      ScheduleCorporateInvitedListView inviteListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.svChild;
      ConstraintLayout svChild = ViewBindings.findChildViewById(rootView, id);
      if (svChild == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView tvEmptyInviteListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteListTip == null) {
        break missingId;
      }

      id = R.id.tvNoFindNumber;
      TextView tvNoFindNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFindNumber == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded, so all @NonNull fields, including the nested
      // header binding, are set.
      return new InvitedCorporateUserListBinding(rootView, bottomContent, bottomLine, btnClear,
          btnContinueInvite, btnDelete, btnSearch, divider2, etSearch, headLine, headerContent,
          inviteListView, selectAll, svChild, tvEmptyInviteListTip, tvNoFindNumber);
    }
    // getResourceName converts the int ID left in id into its resource name string for the
    // message; an ID unknown to these resources makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InvitedCorporateUserListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent up front, since the layout is attached to parent and bind searches
    // parent for every view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes this inflate overload attach the inflated views to it, so
    // bind(parent) finds them as descendants.
    inflater.inflate(R.layout.invited_corporate_user_list_view, parent);
    return bind(parent);
  }
}
