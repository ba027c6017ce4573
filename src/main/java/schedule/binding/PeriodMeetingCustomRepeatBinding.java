/*
 * Binds the seventeen required children of the custom repeat layout, among them two WheelViews, a
 * TabLayout, a RecyclerView, a HeaderView and two Guidelines. inflate expands the layout into a
 * given parent and then calls bind on that parent. bind can also be used alone on a view that
 * already holds the layout. It looks up every child in a fixed order, throws on the first one
 * missing, and otherwise builds the instance through the private constructor.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView;

import androidx.viewbinding.ViewBindings;

public final class PeriodMeetingCustomRepeatBinding implements ViewBinding {
  /**
   * Plain View because no cast is applied to the root; when built through inflate, this is the
   * parent that was passed in, not a view from the layout file.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound as a plain View; bind applies no cast to it, so a view of any class under this id is
   * accepted.
   */
  @NonNull
  public final View bgCheckedRecyclerView;

  @NonNull
  public final RecyclerView checkedRecyclerView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Like bgCheckedRecyclerView, accepted as a view of any class.
   */
  @NonNull
  public final View frequencyLine;

  @NonNull
  public final ConstraintLayout frequencyPicker;

  @NonNull
  public final Space frequencyPickerSpace;

  @NonNull
  public final ConstraintLayout frequencyTitleBar;

  @NonNull
  public final WheelView frequencyView;

  @NonNull
  public final HeaderView headerCustomRepeat;

  @NonNull
  public final TabLayout monthTypeTab;

  @NonNull
  public final RelativeLayout monthWeekView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final WheelView stepView;

  @NonNull
  public final TextView tvFrequencyDesc;

  @NonNull
  public final TextView tvFrequencyTitle;

  @NonNull
  public final TextView tvMonthWeekContent;

  @NonNull
  public final TextView tvRepeatDesc;

  /**
   * Many parameters share types (two Guidelines, two WheelViews, several ConstraintLayouts and
   * four TextViews). This order and the argument order in bind must therefore stay in step, since
   * a mismatch compiles and silently binds fields to the wrong views.
   */
  private PeriodMeetingCustomRepeatBinding(@NonNull View rootView,
      @NonNull View bgCheckedRecyclerView, @NonNull RecyclerView checkedRecyclerView,
      @NonNull Guideline endGuideline, @NonNull View frequencyLine,
      @NonNull ConstraintLayout frequencyPicker, @NonNull Space frequencyPickerSpace,
      @NonNull ConstraintLayout frequencyTitleBar, @NonNull WheelView frequencyView,
      @NonNull HeaderView headerCustomRepeat, @NonNull TabLayout monthTypeTab,
      @NonNull RelativeLayout monthWeekView, @NonNull Guideline startGuideline,
      @NonNull WheelView stepView, @NonNull TextView tvFrequencyDesc,
      @NonNull TextView tvFrequencyTitle, @NonNull TextView tvMonthWeekContent,
      @NonNull TextView tvRepeatDesc) {
    this.rootView = rootView;
    this.bgCheckedRecyclerView = bgCheckedRecyclerView;
    this.checkedRecyclerView = checkedRecyclerView;
    this.endGuideline = endGuideline;
    this.frequencyLine = frequencyLine;
    this.frequencyPicker = frequencyPicker;
    this.frequencyPickerSpace = frequencyPickerSpace;
    this.frequencyTitleBar = frequencyTitleBar;
    this.frequencyView = frequencyView;
    this.headerCustomRepeat = headerCustomRepeat;
    this.monthTypeTab = monthTypeTab;
    this.monthWeekView = monthWeekView;
    this.startGuideline = startGuideline;
    this.stepView = stepView;
    this.tvFrequencyDesc = tvFrequencyDesc;
    this.tvFrequencyTitle = tvFrequencyTitle;
    this.tvMonthWeekContent = tvMonthWeekContent;
    this.tvRepeatDesc = tvRepeatDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is attached to it and then searched; a null parent is
   * rejected with NullPointerException before any inflation happens.
   */
  @NonNull
  public static PeriodMeetingCustomRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into the parent, which then serves as the root.
    inflater.inflate(R.layout.view_period_meeting_custom_repeat, parent);
    // bind searches the parent's children in order, so a view with a matching id that the parent
    // already held is found before the one just inflated.
    return bind(parent);
  }

  /**
   * Every lookup must succeed, and checking stops at the first null. The ids end_guideline and
   * frequency_line have resource names that differ from their fields endGuideline and
   * frequencyLine.
   */
  @NonNull
  public static PeriodMeetingCustomRepeatBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break the message names it. For example, if every view
    // up to monthTypeTab exists but monthWeekView does not, id equals R.id.monthWeekView when the
    // block is left.
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      id = R.id.bgCheckedRecyclerView;
      View bgCheckedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgCheckedRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkedRecyclerView;
      RecyclerView checkedRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (checkedRecyclerView == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.frequency_line;
      View frequencyLine = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLine == null) {
        break missingId;
      }

      id = R.id.frequencyPicker;
      ConstraintLayout frequencyPicker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frequencyPicker == null) {
        break missingId;
      }

      id = R.id.frequencyPickerSpace;
      Space frequencyPickerSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (frequencyPickerSpace == null) {
        break missingId;
      }

      id = R.id.frequencyTitleBar;
      ConstraintLayout frequencyTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleBar == null) {
        break missingId;
      }

      id = R.id.frequencyView;
      WheelView frequencyView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.headerCustomRepeat;
      HeaderView headerCustomRepeat = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerCustomRepeat == null) {
        break missingId;
      }

      id = R.id.monthTypeTab;
      TabLayout monthTypeTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthTypeTab == null) {
        break missingId;
      }

      id = R.id.monthWeekView;
      RelativeLayout monthWeekView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthWeekView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.stepView;
      WheelView stepView = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tvFrequencyDesc;
      TextView tvFrequencyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyDesc == null) {
        break missingId;
      }

      id = R.id.tvFrequencyTitle;
      TextView tvFrequencyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.tvMonthWeekContent;
      TextView tvMonthWeekContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWeekContent == null) {
        break missingId;
      }

      id = R.id.tvRepeatDesc;
      TextView tvRepeatDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDesc == null) {
        break missingId;
      }

      // rootView is passed as is, without a cast, so binding succeeds for any root whose
      // descendants carry all seventeen ids.
      return new PeriodMeetingCustomRepeatBinding(rootView, bgCheckedRecyclerView,
          checkedRecyclerView, endGuideline, frequencyLine, frequencyPicker, frequencyPickerSpace,
          frequencyTitleBar, frequencyView, headerCustomRepeat, monthTypeTab, monthWeekView,
          startGuideline, stepView, tvFrequencyDesc, tvFrequencyTitle, tvMonthWeekContent,
          tvRepeatDesc);
    }
    // Resolves the id to its resource name for the message; the method throws instead of returning
    // when a child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
