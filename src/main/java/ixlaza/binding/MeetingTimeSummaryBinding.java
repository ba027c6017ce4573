/*
 * Binds a summary item that shows date, time and year texts, a summary title and content, and a
 * constraint Barrier. inflate always inflates without attaching. It then adds the view to parent
 * itself only when asked, and finally binds the inflated root, so getRoot is the item layout
 * rather than the parent. bind checks the barrier first and the five texts after it, and casts the
 * root to ConstraintLayout only once all six have been found.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class MeetingTimeSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView summaryContent;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final Barrier timeBarrier;

  @NonNull
  public final TextView year;

  /**
   * Five parameters share the TextView type, so their order here must line up with the call in
   * bind. Otherwise the texts land in the wrong fields without any compile error.
   */
  private MeetingTimeSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier timeBarrier, @NonNull TextView date, @NonNull TextView summaryContent,
      @NonNull TextView summaryTitle, @NonNull TextView time, @NonNull TextView year) {
    this.root = root;
    this.timeBarrier = timeBarrier;
    this.date = date;
    this.summaryContent = summaryContent;
    this.summaryTitle = summaryTitle;
    this.time = time;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeetingTimeSummaryBinding bind(@NonNull View rootView) {
    // id holds the current lookup's resource id so the exception after the block names it.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The Barrier is looked up like any other child. It draws nothing, but if this id is absent
      // the whole bind fails.
      id = R.id.time_barrier;
      Barrier timeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timeBarrier == null) {
        break missingId;
      }

      id = R.id.tv_meeting_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_meeting_summary_content;
      TextView summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.tv_meeting_summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_meeting_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new MeetingTimeSummaryBinding((ConstraintLayout) rootView, timeBarrier, date,
          summaryContent, summaryTitle, time, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent and no attachment, so the inflated root gets no layout params from a parent
   * and stays detached.
   */
  @NonNull
  public static MeetingTimeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingTimeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent is only used to build layout
    // params, and the explicit addView attaches the view, so inflate returns the item root rather
    // than parent.
    View root = inflater.inflate(R.layout.wm_historical_meetings_detail_cell_melvitro_ai_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not parent, keeps the lookups limited to this item's own views.
    return bind(root);
  }
}
