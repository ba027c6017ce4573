/*
 * Wraps a CalendarSyncHomeView root and its header and list children in typed fields. Only bind is
 * offered, so the caller must already hold an inflated root. bind finds headerView and then
 * rvList, and throws a NullPointerException naming the first id it does not find.
 */
package settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.CalendarSyncHomeView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class CalendarSyncHomeBinding implements ViewBinding {
  @NonNull
  private final CalendarSyncHomeView rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView rvList;

  private CalendarSyncHomeBinding(@NonNull CalendarSyncHomeView rootView,
      @NonNull HeaderView headerView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CalendarSyncHomeView getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a CalendarSyncHomeView; that cast happens last, after both lookups, so
   * a wrong root type with both children present fails with ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public static CalendarSyncHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new CalendarSyncHomeBinding((CalendarSyncHomeView) rootView, headerView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
