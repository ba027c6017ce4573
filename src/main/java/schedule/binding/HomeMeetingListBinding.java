/*
 * Collects the views of the meeting list: a date header, its shadow, a pending-message area, an
 * over-scroll container, the meeting RecyclerView and a swipe-up refresh layout. Two of these are
 * bindings themselves, built by calling DateDecorationBinding.bind and PendingMessageBinding.bind
 * on child views found here. A failure in either nested bind surfaces from this bind too. inflate
 * puts the layout into a given parent and binds the parent, so the root here is typed as any View.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.widget.HomeMeetingListOverScrollLayout;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * 会议列表容器
 */
public final class HomeMeetingListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding for the date header; its LinearLayout root and text view are reached through
   * it.
   */
  @NonNull
  public final DateDecorationBinding decoration;

  @NonNull
  public final ImageView decorationShadow;

  /**
   * Nested binding built from the child with ID pendingMessageView.
   */
  @NonNull
  public final PendingMessageBinding pendingMessage;

  @NonNull
  public final MeetingRecyclerView meetingList;

  @NonNull
  public final HomeMeetingListOverScrollLayout overScrollLayout;

  @NonNull
  public final SwipeUpRefreshLayout swipeUpRefresh;

  private HomeMeetingListBinding(@NonNull View rootView, @NonNull DateDecorationBinding decoration,
      @NonNull ImageView decorationShadow, @NonNull PendingMessageBinding pendingMessage,
      @NonNull HomeMeetingListOverScrollLayout overScrollLayout,
      @NonNull MeetingRecyclerView meetingList, @NonNull SwipeUpRefreshLayout swipeUpRefresh) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.decorationShadow = decorationShadow;
    this.pendingMessage = pendingMessage;
    this.meetingList = meetingList;
    this.overScrollLayout = overScrollLayout;
    this.swipeUpRefresh = swipeUpRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout is inflated straight into it and the parent then
   * serves as the binding's root.
   */
  @NonNull
  public static HomeMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the search below starts from parent.
    inflater.inflate(R.layout.home_meeting_list_layout, parent);
    // Since parent is the root, getRoot returns the caller's container, and the lookups scan all
    // of its descendants rather than only the views just added.
    return bind(parent);
  }

  @NonNull
  public static HomeMeetingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.decorationLayout;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }
      // Binding the header here means a missing tvDateDecoration inside it throws at once, naming
      // that ID, before the shadow or any later view is checked. The header view must also be a
      // LinearLayout for the nested cast.
      DateDecorationBinding binDecoration = DateDecorationBinding.bind(decoration);

      id = R.id.ivDecorationShadow;
      ImageView decorationShadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorationShadow == null) {
        break missingId;
      }

      id = R.id.pendingMessageView;
      View pendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (pendingMessage == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, and the four
      // remaining lookups are not reached.
      PendingMessageBinding binPendingMessage = PendingMessageBinding.bind(pendingMessage);

      id = R.id.rlOverScrollLayout;
      HomeMeetingListOverScrollLayout overScrollLayout =
          (HomeMeetingListOverScrollLayout) ViewBindings.findChildViewById(rootView, id);
      if (overScrollLayout == null) {
        break missingId;
      }

      id = R.id.rvMeetingList;
      MeetingRecyclerView meetingList = (MeetingRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (meetingList == null) {
        break missingId;
      }

      id = R.id.swipeUpRefreshLayout;
      SwipeUpRefreshLayout swipeUpRefresh = (SwipeUpRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeUpRefresh == null) {
        break missingId;
      }

      // Argument order follows the constructor, which takes overScrollLayout before meetingList,
      // not the field order.
      return new HomeMeetingListBinding(rootView, binDecoration, decorationShadow, binPendingMessage,
          overScrollLayout, meetingList, swipeUpRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
