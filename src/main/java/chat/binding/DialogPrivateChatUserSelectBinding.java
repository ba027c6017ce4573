/*
 * Holds typed references to the views of a selection layout rooted at a ConstraintLayout. These
 * include back and close controls in a title block, search and sub-search views, a search result
 * view, two lists, and two text views. Unlike the parent-merging inflate methods, inflate here
 * creates a separate root, attaches it only on request, and binds that new root. bind requires a
 * ConstraintLayout root, which it also exposes as rootContainer. It resolves ten child ids in
 * order and throws on the first one missing.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.InMeetingPrivateChatUserListView;
import com.tencent.wemeet.module.chat.view.privatechat.RealSearchView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivateChatUserSelectBinding implements ViewBinding {
  /**
   * This is the same object as rootContainer; bind passes the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView close;

  /**
   * This view is not looked up by id. bind takes it directly from the root, so it can never be the
   * missing one.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final InMeetingSearchResultView privateChatSearchResult;

  @NonNull
  public final RealSearchView realSearchView;

  @NonNull
  public final InMeetingPrivateChatUserListView rvListMemberSelect;

  @NonNull
  public final SubSearchView searchSubView;

  @NonNull
  public final RelativeLayout titleBlock;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final PoolSizeableRecyclerView waitingRoomMembersRV;

  private DialogPrivateChatUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView close, @NonNull ConstraintLayout rootContainer,
      @NonNull InMeetingSearchResultView privateChatSearchResult,
      @NonNull RealSearchView realSearchView,
      @NonNull InMeetingPrivateChatUserListView rvListMemberSelect,
      @NonNull SubSearchView searchSubView, @NonNull RelativeLayout titleBlock,
      @NonNull TextView tvSendTo, @NonNull TextView tvTips,
      @NonNull PoolSizeableRecyclerView waitingRoomMembersRV) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.rootContainer = rootContainer;
    this.privateChatSearchResult = privateChatSearchResult;
    this.realSearchView = realSearchView;
    this.rvListMemberSelect = rvListMemberSelect;
    this.searchSubView = searchSubView;
    this.titleBlock = titleBlock;
    this.tvSendTo = tvSendTo;
    this.tvTips = tvTips;
    this.waitingRoomMembersRV = waitingRoomMembersRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateChatUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The root is then added below only when requested.
    View root = inflater.inflate(R.layout.dialog_private_chat_user_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it here.
      parent.addView(root);
    }
    // This binds the new root rather than parent, so getRoot returns the inflated ConstraintLayout
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogPrivateChatUserSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This cast sits between lookups. If back and close are found but the root is not a
      // ConstraintLayout, ClassCastException is thrown before the remaining ids are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.privateChatSearchResult;
      InMeetingSearchResultView privateChatSearchResult =
          (InMeetingSearchResultView) ViewBindings.findChildViewById(rootView, id);
      if (privateChatSearchResult == null) {
        break missingId;
      }

      id = R.id.realSearchView;
      RealSearchView realSearchView = (RealSearchView) ViewBindings.findChildViewById(rootView, id);
      if (realSearchView == null) {
        break missingId;
      }

      id = R.id.rvListMemberSelect;
      InMeetingPrivateChatUserListView rvListMemberSelect =
          (InMeetingPrivateChatUserListView) ViewBindings.findChildViewById(rootView, id);
      if (rvListMemberSelect == null) {
        break missingId;
      }

      id = R.id.searchSubView;
      SubSearchView searchSubView = (SubSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchSubView == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      RelativeLayout titleBlock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.tvSendTo;
      TextView tvSendTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendTo == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.waitingRoomMembersRV;
      PoolSizeableRecyclerView waitingRoomMembersRV =
          (PoolSizeableRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMembersRV == null) {
        break missingId;
      }

      // rootContainer is passed twice, once as the root and once as its own field, so getRoot()
      // and rootContainer are the same object.
      return new DialogPrivateChatUserSelectBinding(rootContainer, back, close,
          rootContainer, privateChatSearchResult, realSearchView, rvListMemberSelect, searchSubView,
          titleBlock, tvSendTo, tvTips, waitingRoomMembersRV);
    }
    // Example: if tvTips is missing, the earlier steps succeed and id equals R.id.tvTips here. The
    // message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
