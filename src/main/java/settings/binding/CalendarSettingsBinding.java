/*
 * Binds the calendar settings screen layout to typed fields, one per view the screen code uses.
 * inflate builds the view tree from settings_activity_calendar and hands the root to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one not found, and
 * otherwise passes every view to the private constructor. The resulting object only holds
 * references and does no lookups after construction. A missing child becomes a
 * NullPointerException naming its id, and a view of another type fails in its cast.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.CalendarView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.roundLayout.WMRoundLinearLayout;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * set once from that single pass of lookups.
 */
public final class CalendarSettingsBinding implements ViewBinding {
  /**
   * The inflated root; bind also casts the same view into rootContainer, so both fields refer to
   * one LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoSyncToCalendarLayout;

  @NonNull
  public final RecyclerView autoSyncToCalendarRecycleView;

  @NonNull
  public final LinearLayout autoSyncToCalendarTitleContainer;

  @NonNull
  public final TextView autoSyncToCalendarTxtSwitch;

  @NonNull
  public final TextView autoSyncToCalendarTxtTips;

  @NonNull
  public final TextView autoSyncToCalendarTxtTipsDesc;

  @NonNull
  public final TextView autoSyncUpdateTipsBtn;

  @NonNull
  public final LinearLayout autoSyncUpdateTipsLayout;

  @NonNull
  public final TextView autoSyncUpdateTipsTitle;

  @NonNull
  public final LinearLayout calendarLayout;

  /**
   * Typed as the module's own CalendarView, so the cast in bind holds only if the layout declares
   * that class or a subclass under the calendarView id.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout meetingToCalendarLayout;

  @NonNull
  public final RecyclerView meetingToCalendarRecycleView;

  @NonNull
  public final WMSwitch2 meetingToCalendarSwitch;

  @NonNull
  public final LinearLayout meetingToCalendarTitleContainer;

  @NonNull
  public final TextView meetingToCalendarTxt;

  @NonNull
  public final TextView meetingToCalendarTxtContent;

  @NonNull
  public final TextView meetingToCalendarTxtSwitch;

  @NonNull
  public final TextView meetingToCalendarTxtTips;

  @NonNull
  public final TextView meetingToCalendarTxtTipsDesc;

  /**
   * readFromCalendarContainer and writeToCalendarContainer are the only WMRoundLinearLayout
   * children, and they are the last two views bind looks up.
   */
  @NonNull
  public final WMRoundLinearLayout readFromCalendarContainer;

  /**
   * Not found by id: bind fills it by casting the root itself, so it needs no id in the layout and
   * can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final WMRoundLinearLayout writeToCalendarContainer;

  /**
   * Takes the views in field order, with rootContainer placed among the others rather than beside
   * rootView; only bind calls it.
   */
  private CalendarSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoSyncToCalendarLayout,
      @NonNull RecyclerView autoSyncToCalendarRecycleView,
      @NonNull LinearLayout autoSyncToCalendarTitleContainer,
      @NonNull TextView autoSyncToCalendarTxtSwitch, @NonNull TextView autoSyncToCalendarTxtTips,
      @NonNull TextView autoSyncToCalendarTxtTipsDesc, @NonNull TextView autoSyncUpdateTipsBtn,
      @NonNull LinearLayout autoSyncUpdateTipsLayout, @NonNull TextView autoSyncUpdateTipsTitle,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull HeaderView headerView, @NonNull LinearLayout meetingToCalendarLayout,
      @NonNull RecyclerView meetingToCalendarRecycleView,
      @NonNull WMSwitch2 meetingToCalendarSwitch,
      @NonNull LinearLayout meetingToCalendarTitleContainer,
      @NonNull TextView meetingToCalendarTxt, @NonNull TextView meetingToCalendarTxtContent,
      @NonNull TextView meetingToCalendarTxtSwitch, @NonNull TextView meetingToCalendarTxtTips,
      @NonNull TextView meetingToCalendarTxtTipsDesc,
      @NonNull WMRoundLinearLayout readFromCalendarContainer, @NonNull LinearLayout rootContainer,
      @NonNull WMRoundLinearLayout writeToCalendarContainer) {
    // Plain assignments with no checks; the non-null guarantee comes from bind rejecting any null
    // lookup before it gets here.
    this.rootView = rootView;
    this.autoSyncToCalendarLayout = autoSyncToCalendarLayout;
    this.autoSyncToCalendarRecycleView = autoSyncToCalendarRecycleView;
    this.autoSyncToCalendarTitleContainer = autoSyncToCalendarTitleContainer;
    this.autoSyncToCalendarTxtSwitch = autoSyncToCalendarTxtSwitch;
    this.autoSyncToCalendarTxtTips = autoSyncToCalendarTxtTips;
    this.autoSyncToCalendarTxtTipsDesc = autoSyncToCalendarTxtTipsDesc;
    this.autoSyncUpdateTipsBtn = autoSyncUpdateTipsBtn;
    this.autoSyncUpdateTipsLayout = autoSyncUpdateTipsLayout;
    this.autoSyncUpdateTipsTitle = autoSyncUpdateTipsTitle;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.headerView = headerView;
    this.meetingToCalendarLayout = meetingToCalendarLayout;
    this.meetingToCalendarRecycleView = meetingToCalendarRecycleView;
    this.meetingToCalendarSwitch = meetingToCalendarSwitch;
    this.meetingToCalendarTitleContainer = meetingToCalendarTitleContainer;
    this.meetingToCalendarTxt = meetingToCalendarTxt;
    this.meetingToCalendarTxtContent = meetingToCalendarTxtContent;
    this.meetingToCalendarTxtSwitch = meetingToCalendarTxtSwitch;
    this.meetingToCalendarTxtTips = meetingToCalendarTxtTips;
    this.meetingToCalendarTxtTipsDesc = meetingToCalendarTxtTipsDesc;
    this.readFromCalendarContainer = readFromCalendarContainer;
    this.rootContainer = rootContainer;
    this.writeToCalendarContainer = writeToCalendarContainer;
  }

  /**
   * Returns the same object as rootContainer; the narrowed LinearLayout return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and is not attached anywhere,
   * so the caller must place it, for example with setContentView.
   */
  @NonNull
  public static CalendarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.settings_activity_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, binding runs on the inflated root, so the returned object's getRoot is that
    // root and not parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from settings_activity_calendar, such as one included in
   * another layout; the root must be a LinearLayout or the first cast throws ClassCastException.
   */
  @NonNull
  public static CalendarSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the error path below,
    // and only reaching the end of the block returns a binding.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check can happen.
      LinearLayout rootContainer = (LinearLayout) rootView;
      id = R.id.autoSyncToCalendarLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // the cast assumes the layout declares a LinearLayout or subclass under this id.
      LinearLayout autoSyncToCalendarLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarLayout == null) {
        // Example: if this lookup returns null, id still equals R.id.autoSyncToCalendarLayout, the
        // message ends with that id's resource name, and all later lookups are skipped.
        break missingId;
      }

      // Each following step repeats the pattern of setting id, looking up and breaking on null;
      // setting id before the lookup is what lets the error message name the right view.
      id = R.id.autoSyncToCalendarRecycleView;
      RecyclerView autoSyncToCalendarRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarRecycleView == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTitleContainer;
      LinearLayout autoSyncToCalendarTitleContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTitleContainer == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtSwitch;
      TextView autoSyncToCalendarTxtSwitch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtSwitch == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtTips;
      TextView autoSyncToCalendarTxtTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtTips == null) {
        break missingId;
      }

      id = R.id.autoSyncToCalendarTxtTipsDesc;
      TextView autoSyncToCalendarTxtTipsDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncToCalendarTxtTipsDesc == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsBtn;
      TextView autoSyncUpdateTipsBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsBtn == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsLayout;
      LinearLayout autoSyncUpdateTipsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsLayout == null) {
        break missingId;
      }

      id = R.id.autoSyncUpdateTipsTitle;
      TextView autoSyncUpdateTipsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoSyncUpdateTipsTitle == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      LinearLayout calendarLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarLayout;
      LinearLayout meetingToCalendarLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarLayout == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarRecycleView;
      RecyclerView meetingToCalendarRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarRecycleView == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarSwitch;
      WMSwitch2 meetingToCalendarSwitch = (WMSwitch2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarSwitch == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTitleContainer;
      LinearLayout meetingToCalendarTitleContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTitleContainer == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxt;
      TextView meetingToCalendarTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxt == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtContent;
      TextView meetingToCalendarTxtContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtContent == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtSwitch;
      TextView meetingToCalendarTxtSwitch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtSwitch == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtTips;
      TextView meetingToCalendarTxtTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtTips == null) {
        break missingId;
      }

      id = R.id.meetingToCalendarTxtTipsDesc;
      TextView meetingToCalendarTxtTipsDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (meetingToCalendarTxtTipsDesc == null) {
        break missingId;
      }

      id = R.id.readFromCalendarContainer;
      WMRoundLinearLayout readFromCalendarContainer = (WMRoundLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readFromCalendarContainer == null) {
        break missingId;
      }

      id = R.id.writeToCalendarContainer;
      WMRoundLinearLayout writeToCalendarContainer = (WMRoundLinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (writeToCalendarContainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; rootView is cast once more here, and
      // rootContainer is the same object passed again.
      return new CalendarSettingsBinding((LinearLayout) rootView, autoSyncToCalendarLayout,
          autoSyncToCalendarRecycleView, autoSyncToCalendarTitleContainer,
          autoSyncToCalendarTxtSwitch, autoSyncToCalendarTxtTips, autoSyncToCalendarTxtTipsDesc,
          autoSyncUpdateTipsBtn, autoSyncUpdateTipsLayout, autoSyncUpdateTipsTitle, calendarLayout,
          calendarView, headerView, meetingToCalendarLayout, meetingToCalendarRecycleView,
          meetingToCalendarSwitch, meetingToCalendarTitleContainer, meetingToCalendarTxt,
          meetingToCalendarTxtContent, meetingToCalendarTxtSwitch, meetingToCalendarTxtTips,
          meetingToCalendarTxtTipsDesc, readFromCalendarContainer, rootContainer,
          writeToCalendarContainer);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form, so a missing calendar view reads as "Missing required view with ID: " followed by the
    // package-qualified id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any absent view, whichever one it is, so callers cannot
    // tell cases apart by exception type, only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
