/*
 * Binds a live-record screen made of a header, an empty-state group with its text, and a
 * LiveRecordListView. inflate puts the layout straight into the given parent and then binds
 * against that parent, so the binding's root is the caller's container, not a new view. bind can
 * also be used alone on any view that already holds these children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.historymeeting.view.LiveRecordListView;

import androidx.viewbinding.ViewBindings;

public final class LiveRecordBinding implements ViewBinding {
  /**
   * Plain View because, after inflate, it is whatever ViewGroup the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headView;

  @NonNull
  public final ConstraintLayout layoutEmptyView;

  @NonNull
  public final LiveRecordListView liveRecordListView;

  @NonNull
  public final TextView tvLiveRecordEmpty;

  private LiveRecordBinding(@NonNull View rootView, @NonNull HeaderView headView,
      @NonNull ConstraintLayout layoutEmptyView, @NonNull LiveRecordListView liveRecordListView,
      @NonNull TextView tvLiveRecordEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.layoutEmptyView = layoutEmptyView;
    this.liveRecordListView = liveRecordListView;
    this.tvLiveRecordEmpty = tvLiveRecordEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.live_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headView;
      HeaderView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      ConstraintLayout layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.liveRecordListView;
      LiveRecordListView liveRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecordListView == null) {
        break missingId;
      }

      id = R.id.tvLiveRecordEmpty;
      TextView tvLiveRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecordEmpty == null) {
        break missingId;
      }

      return new LiveRecordBinding(rootView, headView, layoutEmptyView, liveRecordListView,
          tvLiveRecordEmpty);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
