/*
 * Binds the invite-member search screen: a header, a search bar with its edit text and clear
 * button, an add-member action, a list of members being invited inside a LinearLayout wrapper, and
 * two search-result lists for latest contacts and member search, each with an empty-state text.
 * inflate() attaches the layout into the caller's parent and binds the parent, so the root is that
 * parent and all twelve children must be reachable below it. bind() checks them one by one and
 * stops at the first absent view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserSearchListView;

import androidx.viewbinding.ViewBindings;

public final class InviteSearchUserListBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever parent inflate() or the caller supplied; bind() never
   * casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btAddMember;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ScheduleInviteUserListView rvInvitingMembers;

  /**
   * Read from the resource rvInvitingMembersWrapView; the field name omits the View suffix, so
   * search for that ID rather than the field name when editing the layout.
   */
  @NonNull
  public final LinearLayout rvInvitingMembersWrap;

  /**
   * rvLatestContact and rvMemberListSearch share the ScheduleInviteUserSearchListView type and
   * differ only by the IDs they are read from.
   */
  @NonNull
  public final ScheduleInviteUserSearchListView rvLatestContact;

  @NonNull
  public final ScheduleInviteUserSearchListView rvMemberListSearch;

  /**
   * Each empty-state text is a separate required view, so a layout that hides it must still keep
   * it in the tree for bind() to succeed.
   */
  @NonNull
  public final TextView tvEmptyLatestContact;

  @NonNull
  public final TextView tvEmptyMemberListSearch;

  @NonNull
  public final TextView tvLatestContact;

  private InviteSearchUserListBinding(@NonNull View rootView, @NonNull TextView btAddMember,
      @NonNull ImageView btnClear, @NonNull ConstraintLayout clSearchBar, @NonNull EditText etSearch,
      @NonNull HeaderView headerView, @NonNull ScheduleInviteUserListView rvInvitingMembers,
      @NonNull LinearLayout rvInvitingMembersWrap,
      @NonNull ScheduleInviteUserSearchListView rvLatestContact,
      @NonNull ScheduleInviteUserSearchListView rvMemberListSearch,
      @NonNull TextView tvEmptyLatestContact, @NonNull TextView tvEmptyMemberListSearch,
      @NonNull TextView tvLatestContact) {
    this.rootView = rootView;
    this.btAddMember = btAddMember;
    this.btnClear = btnClear;
    this.clSearchBar = clSearchBar;
    this.etSearch = etSearch;
    this.headerView = headerView;
    this.rvInvitingMembers = rvInvitingMembers;
    this.rvInvitingMembersWrap = rvInvitingMembersWrap;
    this.rvLatestContact = rvLatestContact;
    this.rvMemberListSearch = rvMemberListSearch;
    this.tvEmptyLatestContact = tvEmptyLatestContact;
    this.tvEmptyMemberListSearch = tvEmptyMemberListSearch;
    this.tvLatestContact = tvLatestContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSearchUserListBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in field order; the first one returning null breaks out with id naming it,
    // e.g. a layout lacking etSearch reports etSearch even if later views are also missing.
    missingId: {
      id = R.id.btAddMember;
      TextView btAddMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btAddMember == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvInvitingMembers;
      // The cast picks the concrete list view class, so a layout that declares a different view
      // class under this ID fails with ClassCastException rather than the missing-view exception.
      ScheduleInviteUserListView rvInvitingMembers =
          (ScheduleInviteUserListView) ViewBindings.findChildViewById(rootView, id);
      if (rvInvitingMembers == null) {
        break missingId;
      }

      id = R.id.rvInvitingMembersWrapView;
      LinearLayout rvInvitingMembersWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvInvitingMembersWrap == null) {
        break missingId;
      }

      id = R.id.rvLatestContact;
      ScheduleInviteUserSearchListView rvLatestContact =
          (ScheduleInviteUserSearchListView) ViewBindings.findChildViewById(rootView, id);
      if (rvLatestContact == null) {
        break missingId;
      }

      id = R.id.rvMemberListSearch;
      ScheduleInviteUserSearchListView rvMemberListSearch =
          (ScheduleInviteUserSearchListView) ViewBindings.findChildViewById(rootView, id);
      if (rvMemberListSearch == null) {
        break missingId;
      }

      id = R.id.tvEmptyLatestContact;
      TextView tvEmptyLatestContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLatestContact == null) {
        break missingId;
      }

      id = R.id.tvEmptyMemberListSearch;
      TextView tvEmptyMemberListSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMemberListSearch == null) {
        break missingId;
      }

      id = R.id.tvLatestContact;
      TextView tvLatestContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatestContact == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, which is what lets every field be declared
      // @NonNull.
      return new InviteSearchUserListBinding(rootView, btAddMember, btnClear, clSearchBar, etSearch,
          headerView, rvInvitingMembers, rvInvitingMembersWrap, rvLatestContact, rvMemberListSearch,
          tvEmptyLatestContact, tvEmptyMemberListSearch, tvLatestContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InviteSearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated children, so the following bind(parent) searches inside the
    // caller's container.
    inflater.inflate(R.layout.invite_search_user_list_view, parent);
    return bind(parent);
  }
}
