/*
 * Gives typed access to an in-meeting invite screen: a split title header, a search input, a
 * select-all checkbox, the invite list inside a scroll view, an empty-list tip, and a bottom area
 * with buttons. inflate adds the layout's views to a required parent and binds that parent as
 * root. bind resolves thirteen views in a fixed order; the header view is wrapped in its own
 * SplitTitleBinding, so this binding nests another binding. Any absent id stops binding at that
 * point and throws an exception naming that id.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView;

import androidx.viewbinding.ViewBindings;

public final class InMeetingInviteWeworkBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ConstraintLayout bottomContent;

  @NonNull public final ImageView bottomLine;

  @NonNull public final Button btnContinueInvite;

  @NonNull public final Button btnInviteConfirm;

  @NonNull public final SearchInputView etSearch;

  /**
   * Not a view but a nested binding built from the view with id inMeetingInviteWeworkHeaderView;
   * the header's children are reached through this object's own fields.
   */
  @NonNull public final SplitTitleBinding header;

  @NonNull public final RecyclerView inviteListView;

  @NonNull public final FrameLayout inviteWeworkBtnLayout;

  @NonNull public final AppCompatCheckBox selectAll;

  @NonNull public final Button startInviteWeworkBtn;

  @NonNull public final ConstraintLayout svChild;

  @NonNull public final NestedScrollView svContent;

  @NonNull public final TextView tvEmptyInviteListTip;

  private InMeetingInviteWeworkBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull ImageView bottomLine,
      @NonNull Button btnContinueInvite, @NonNull Button btnInviteConfirm,
      @NonNull SearchInputView etSearch, @NonNull SplitTitleBinding header,
      @NonNull RecyclerView inviteListView, @NonNull FrameLayout inviteWeworkBtnLayout,
      @NonNull AppCompatCheckBox selectAll, @NonNull Button startInviteWeworkBtn,
      @NonNull ConstraintLayout svChild, @NonNull NestedScrollView svContent,
      @NonNull TextView tvEmptyInviteListTip) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomLine = bottomLine;
    this.btnContinueInvite = btnContinueInvite;
    this.btnInviteConfirm = btnInviteConfirm;
    this.etSearch = etSearch;
    this.header = header;
    this.inviteListView = inviteListView;
    this.inviteWeworkBtnLayout = inviteWeworkBtnLayout;
    this.selectAll = selectAll;
    this.startInviteWeworkBtn = startInviteWeworkBtn;
    this.svChild = svChild;
    this.svContent = svContent;
    this.tvEmptyInviteListTip = tvEmptyInviteListTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingInviteWeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused because the layout's views must be added to it for bind to find
    // them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent, so parent, not a new view, becomes the
    // binding's root.
    inflater.inflate(R.layout.inmeeting_invite_wework_layout, parent);
    return InMeetingInviteWeworkBinding.bind(parent);
  }

  @NonNull
  public static InMeetingInviteWeworkBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // Each step stores id before searching, so a break leaves id naming the failing view; e.g.
      // with bottomContent and bottomLine present but btnContinueInvite absent, the message names
      // btnContinueInvite.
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

      id = R.id.btnContinueInvite;
      Button btnContinueInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInvite == null) {
        break missingId;
      }

      id = R.id.btnInviteConfirm;
      Button btnInviteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteConfirm == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SearchInputView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.inMeetingInviteWeworkHeaderView;
      // Found as a plain View because only SplitTitleBinding needs the header's inner views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; an exception
      // thrown inside it propagates directly and does not go through the missing-id path at the
      // end.
      SplitTitleBinding binding_header = SplitTitleBinding.bind(header);

      id = R.id.inviteListView;
      RecyclerView inviteListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteListView == null) {
        break missingId;
      }

      id = R.id.inviteWeworkBtnLayout;
      FrameLayout inviteWeworkBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteWeworkBtnLayout == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.startInviteWeworkBtn;
      Button startInviteWeworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (startInviteWeworkBtn == null) {
        break missingId;
      }

      id = R.id.svChild;
      ConstraintLayout svChild = ViewBindings.findChildViewById(rootView, id);
      if (svChild == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyInviteListTip;
      TextView tvEmptyInviteListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInviteListTip == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the raw header view.
      return new InMeetingInviteWeworkBinding(rootView, bottomContent, bottomLine, btnContinueInvite,
          btnInviteConfirm, etSearch, binding_header, inviteListView, inviteWeworkBtnLayout,
          selectAll, startInviteWeworkBtn, svChild, svContent, tvEmptyInviteListTip);
    }
    // Reached only through a break, so id is the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
