/*
 * Binds the in_meeting_cloud_record_view layout, whose root must be a LinearLayout. inflate()
 * always inflates detached, using parent only for layout parameters, and attaches afterwards if
 * asked. bind() looks up eleven descendants by id and takes cloudRecordContainer by casting the
 * root instead of searching for it, since the id search never tests the root view. The constructor
 * runs only once all lookups are non-null.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references for the in-meeting cloud recording bar. cloudRecordContainer and rootView are the
 * same LinearLayout object.
 */
public final class InMeetingCloudRecordBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot() can return that type; bind() enforces it with a cast.
   */
  private final LinearLayout rootView;

  public final ImageView cloudBg;

  public final ConstraintLayout cloudRecordBg;

  public final TextView cloudRecordContent;

  public final ImageView cloudRecordIcon;

  public final ImageView cloudRecordIconLoad;

  public final TextView cloudRecordPauseBtn;

  public final ImageView cloudRecordSpread;

  public final TextView cloudRecordStopBtn;

  public final LinearLayout llCloudRecordExpand;

  public final LinearLayout llCloudRecordStopAndPause;

  public final LinearLayout cloudRecordContainer;

  public final TextView tvCloudRecordTips;

  /**
   * The parameter order here differs from the field order: cloudRecordContainer comes before
   * llCloudRecordStopAndPause. The call in bind() follows this parameter order, not the field
   * order.
   */
  private InMeetingCloudRecordBinding(LinearLayout rootView, ImageView cloudBg,
      ConstraintLayout cloudRecordBg, TextView cloudRecordContent, ImageView cloudRecordIcon,
      ImageView cloudRecordIconLoad, TextView cloudRecordPauseBtn, ImageView cloudRecordSpread,
      TextView cloudRecordStopBtn, LinearLayout llCloudRecordExpand,
      LinearLayout cloudRecordContainer, LinearLayout llCloudRecordStopAndPause,
      TextView tvCloudRecordTips) {
    this.rootView = rootView;
    this.cloudBg = cloudBg;
    this.cloudRecordBg = cloudRecordBg;
    this.cloudRecordContent = cloudRecordContent;
    this.cloudRecordIcon = cloudRecordIcon;
    this.cloudRecordIconLoad = cloudRecordIconLoad;
    this.cloudRecordPauseBtn = cloudRecordPauseBtn;
    this.cloudRecordSpread = cloudRecordSpread;
    this.cloudRecordStopBtn = cloudRecordStopBtn;
    this.llCloudRecordExpand = llCloudRecordExpand;
    this.llCloudRecordStopAndPause = llCloudRecordStopAndPause;
    this.cloudRecordContainer = cloudRecordContainer;
    this.tvCloudRecordTips = tvCloudRecordTips;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout through a covariant return, so callers
   * need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InMeetingCloudRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent's
    // type without adding it; parent may be null on this line, in which case the root gets no such
    // params.
    View root = inflater.inflate(R.layout.in_meeting_cloud_record_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. Adding happens before bind(), so a failing bind leaves the view
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the resource if any of the eleven ids is absent, and
   * with ClassCastException if rootView is not a LinearLayout.
   */
  public static InMeetingCloudRecordBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cloudBg;
      ImageView cloudBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudBg == null) {
        break missingId;
      }

      id = R.id.cloudRecordBg;
      ConstraintLayout cloudRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordBg == null) {
        break missingId;
      }

      id = R.id.cloudRecordContent;
      TextView cloudRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordContent == null) {
        break missingId;
      }

      id = R.id.cloudRecordIcon;
      ImageView cloudRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordIcon == null) {
        break missingId;
      }

      id = R.id.cloudRecordIconLoad;
      ImageView cloudRecordIconLoad = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordIconLoad == null) {
        break missingId;
      }

      id = R.id.cloudRecordPauseBtn;
      TextView cloudRecordPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordPauseBtn == null) {
        break missingId;
      }

      id = R.id.cloudRecordSpread;
      ImageView cloudRecordSpread = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordSpread == null) {
        break missingId;
      }

      id = R.id.cloudRecordStopBtn;
      TextView cloudRecordStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordStopBtn == null) {
        break missingId;
      }

      id = R.id.llCloudRecordExpand;
      LinearLayout llCloudRecordExpand = ViewBindings.findChildViewById(rootView, id);
      if (llCloudRecordExpand == null) {
        break missingId;
      }

      // The root is cast here rather than looked up because findChildViewById only searches
      // beneath the root. The cast comes after nine lookups, so a non-LinearLayout root that also
      // lacks, say, cloudBg reports the missing view rather than a ClassCastException.
      LinearLayout cloudRecordContainer = (LinearLayout) rootView;

      id = R.id.llCloudRecordStopAndPause;
      LinearLayout llCloudRecordStopAndPause = ViewBindings.findChildViewById(rootView, id);
      if (llCloudRecordStopAndPause == null) {
        break missingId;
      }

      id = R.id.tvCloudRecordTips;
      TextView tvCloudRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudRecordTips == null) {
        break missingId;
      }

      // llCloudRecordExpand, cloudRecordContainer and llCloudRecordStopAndPause are all
      // LinearLayout, so swapping two of these arguments would still compile but store the wrong
      // views.
      return new InMeetingCloudRecordBinding((LinearLayout) rootView, cloudBg, cloudRecordBg,
          cloudRecordContent, cloudRecordIcon, cloudRecordIconLoad, cloudRecordPauseBtn,
          cloudRecordSpread, cloudRecordStopBtn, llCloudRecordExpand, cloudRecordContainer,
          llCloudRecordStopAndPause, tvCloudRecordTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
