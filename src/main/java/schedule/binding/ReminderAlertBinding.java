/*
 * Wraps a layout whose root is a ScheduleMeetingReminderAlertView holding a setting item, a
 * ConstraintLayout of tips, two images, a TextView and a Button. The inflate methods create the
 * layout and pass its root to bind, or callers pass an existing root to bind directly. bind finds
 * six children and builds the binding through the private constructor.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingReminderAlertView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code wm_schedule_meeting_reminder_alert.xml}
 */
public final class ReminderAlertBinding implements ViewBinding {
  private final ScheduleMeetingReminderAlertView rootView;

  /**
   * Bound from the id ReminderItemAlertTipsArrow, which, unlike the field, starts with a capital
   * letter.
   */
  public final ImageView reminderItemAlertTipsArrow;

  public final WMSettingItem clReminderItem;

  public final ConstraintLayout clReminderItemTips;

  public final ImageView ivReminderItemWarning;

  public final TextView tvReminderItemAlertTips;

  /**
   * Bound from the id tvReminderItemIknown and cast to Button, so the view at that id must be a
   * Button or a subclass of it.
   */
  public final Button button;

  private ReminderAlertBinding(ScheduleMeetingReminderAlertView rootView,
      ImageView reminderItemAlertTipsArrow, WMSettingItem clReminderItem,
      ConstraintLayout clReminderItemTips, ImageView ivReminderItemWarning,
      TextView tvReminderItemAlertTips, Button button) {
    this.rootView = rootView;
    this.reminderItemAlertTipsArrow = reminderItemAlertTipsArrow;
    this.clReminderItem = clReminderItem;
    this.clReminderItemTips = clReminderItemTips;
    this.ivReminderItemWarning = ivReminderItemWarning;
    this.tvReminderItemAlertTips = tvReminderItemAlertTips;
    this.button = button;
  }

  @Override
  public ScheduleMeetingReminderAlertView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static ReminderAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. Otherwise parent.addView throws
   * NullPointerException.
   */
  public static ReminderAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, and parent,
    // when given, still shapes its layout params. The root is then added by hand if requested.
    View root = inflater.inflate(R.layout.wm_schedule_meeting_reminder_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children in a fixed order and reports the first missing one. For example, with
   * clReminderItem absent, the arrow lookup succeeds, the next one returns null, and the message
   * names clReminderItem.
   */
  public static ReminderAlertBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ReminderItemAlertTipsArrow;
      ImageView reminderItemAlertTipsArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reminderItemAlertTipsArrow == null) {
        break missingId;
      }

      id = R.id.clReminderItem;
      WMSettingItem clReminderItem = (WMSettingItem) ViewBindings.findChildViewById(rootView, id);
      if (clReminderItem == null) {
        break missingId;
      }

      id = R.id.clReminderItemTips;
      ConstraintLayout clReminderItemTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReminderItemTips == null) {
        break missingId;
      }

      id = R.id.ivReminderItemWarning;
      ImageView ivReminderItemWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReminderItemWarning == null) {
        break missingId;
      }

      id = R.id.tvReminderItemAlertTips;
      TextView tvReminderItemAlertTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReminderItemAlertTips == null) {
        break missingId;
      }

      id = R.id.tvReminderItemIknown;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ReminderAlertBinding((ScheduleMeetingReminderAlertView) rootView,
          reminderItemAlertTipsArrow, clReminderItem, clReminderItemTips, ivReminderItemWarning,
          tvReminderItemAlertTips, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
