/*
 * Turns the chat record layout into typed view references for a host container: an empty-state
 * label, a header, the record list and the swipe-to-refresh wrapper. inflate adds the layout's
 * views directly into the given parent and then binds that parent, so the parent itself serves as
 * the root. bind looks up the four views one after another beneath the root. It stops at the first
 * one it cannot find and reports that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.chat.ChatRecordListView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ChatRecordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ChatRecordListView recordList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ChatRecordBinding(@NonNull View rootView, @NonNull TextView emptyLabel, @NonNull HeaderView headerView, @NonNull ChatRecordListView recordList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
    this.headerView = headerView;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the inflated views are attached to it directly. A null parent
   * throws a NullPointerException with the message "parent" before any inflation.
   */
  @NonNull
  public static ChatRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_chat_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatRecordBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it still names the view that failed.
    // With no recordList present, id stays R.id.recordList and the message carries that id's
    // resource name.
    int id;
    missingId: {
      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recordList;
      ChatRecordListView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ChatRecordBinding(rootView, emptyLabel, headerView, recordList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
