/*
 * Holds typed references to the member-selection panel's views: scroll-to-top, back and close
 * buttons, search views, a search result view and two recycler lists. Either inflate overload
 * creates the chat_select_member layout as a standalone root and passes it to bind. bind resolves
 * all eight children in a fixed order and builds the binding only if every one exists. The root is
 * stored as given and returned unchanged by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.privatechat.RealSearchView;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ChatSelectMemberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnScrollToTop;

  @NonNull
  public final View panelBackButton;

  @NonNull
  public final View panelCloseButton;

  @NonNull
  public final InMeetingSearchResultView privateChatSearchResult;

  @NonNull
  public final RealSearchView rsvSearchLayout;

  @NonNull
  public final RecyclerView rvListMemberSelect;

  @NonNull
  public final SubSearchView searchSubView;

  @NonNull
  public final PoolSizeableRecyclerView waitingRoomMembersRV;

  private ChatSelectMemberBinding(@NonNull View rootView, @NonNull View btnScrollToTop, @NonNull View panelBackButton, @NonNull View panelCloseButton, @NonNull InMeetingSearchResultView privateChatSearchResult, @NonNull RealSearchView rsvSearchLayout, @NonNull RecyclerView rvListMemberSelect, @NonNull SubSearchView searchSubView, @NonNull PoolSizeableRecyclerView waitingRoomMembersRV) {
    this.rootView = rootView;
    this.btnScrollToTop = btnScrollToTop;
    this.panelBackButton = panelBackButton;
    this.panelCloseButton = panelCloseButton;
    this.privateChatSearchResult = privateChatSearchResult;
    this.rsvSearchLayout = rsvSearchLayout;
    this.rvListMemberSelect = rvListMemberSelect;
    this.searchSubView = searchSubView;
    this.waitingRoomMembersRV = waitingRoomMembersRV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // the parent's type without adding it. With a null parent the root gets no such params.
    View root = inflater.inflate(R.layout.chat_select_member, parent, false);
    // Attaching is done here by hand after inflation. attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectMemberBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it. Lookups run in the order
    // below, so only the first missing view is reported: with both searchSubView and
    // waitingRoomMembersRV absent, the message names searchSubView.
    int id;
    missingId: {
      id = R.id.btnScrollToTop;
      View btnScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToTop == null) {
        break missingId;
      }

      id = R.id.panelBackButton;
      View panelBackButton = ViewBindings.findChildViewById(rootView, id);
      if (panelBackButton == null) {
        break missingId;
      }

      id = R.id.panelCloseButton;
      View panelCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (panelCloseButton == null) {
        break missingId;
      }

      id = R.id.privateChatSearchResult;
      InMeetingSearchResultView privateChatSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSearchResult == null) {
        break missingId;
      }

      id = R.id.rsvSearchLayout;
      RealSearchView rsvSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rsvSearchLayout == null) {
        break missingId;
      }

      id = R.id.rvListMemberSelect;
      RecyclerView rvListMemberSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvListMemberSelect == null) {
        break missingId;
      }

      id = R.id.searchSubView;
      SubSearchView searchSubView = ViewBindings.findChildViewById(rootView, id);
      if (searchSubView == null) {
        break missingId;
      }

      id = R.id.waitingRoomMembersRV;
      PoolSizeableRecyclerView waitingRoomMembersRV = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomMembersRV == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the constructor just stores them.
      return new ChatSelectMemberBinding(rootView, btnScrollToTop, panelBackButton, panelCloseButton, privateChatSearchResult, rsvSearchLayout, rvListMemberSelect, searchSubView, waitingRoomMembersRV);
    }
    // getResourceName converts the failing numeric id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
