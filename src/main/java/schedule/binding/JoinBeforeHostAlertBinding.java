/*
 * Wraps a layout whose root is a JoinBeforeAlertView holding a setting item, a ConstraintLayout of
 * tips, three images and two TextViews. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. Both routes end in bind, which finds seven
 * children and builds the binding through the private constructor. The public fields are then the
 * typed handles to those parts.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.activity.JoinBeforeAlertView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code wm_schedule_meeting_join_before_host_alert.xml}
 */
public final class JoinBeforeHostAlertBinding implements ViewBinding {
  private final JoinBeforeAlertView rootView;

  public final ImageView arrow;

  public final ConstraintLayout clTextTips;

  public final ImageView ivEnterBeforeHostDotDivider;

  public final ImageView ivWarning;

  public final TextView tvIknown;

  public final TextView tvJoinBeforeAlertTips;

  /**
   * Bound from the id wmAllowEnteringBeforeHost, so the field name and the layout id differ, and
   * renaming either one requires the lookup in bind to be changed to match.
   */
  public final WMSettingItem allowEnteringBeforeHost;

  private JoinBeforeHostAlertBinding(JoinBeforeAlertView rootView,
      ImageView arrow, ConstraintLayout clTextTips,
      ImageView ivEnterBeforeHostDotDivider, ImageView ivWarning,
      TextView tvIknown, TextView tvJoinBeforeAlertTips,
      WMSettingItem allowEnteringBeforeHost) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clTextTips = clTextTips;
    this.ivEnterBeforeHostDotDivider = ivEnterBeforeHostDotDivider;
    this.ivWarning = ivWarning;
    this.tvIknown = tvIknown;
    this.tvJoinBeforeAlertTips = tvJoinBeforeAlertTips;
    this.allowEnteringBeforeHost = allowEnteringBeforeHost;
  }

  @Override
  public JoinBeforeAlertView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  public static JoinBeforeHostAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  public static JoinBeforeHostAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while parent, if given, still supplies the layout params. That root is what bind
    // needs.
    View root = inflater.inflate(R.layout.wm_schedule_meeting_join_before_host_alert, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same tree as attaching during inflation, but root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children in field order and stops at the first one absent, naming its id in the
   * NullPointerException. The root must be a JoinBeforeAlertView, or the final cast throws
   * ClassCastException.
   */
  public static JoinBeforeHostAlertBinding bind(View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.clTextTips;
      ConstraintLayout clTextTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTextTips == null) {
        break missingId;
      }

      id = R.id.ivEnterBeforeHostDotDivider;
      ImageView ivEnterBeforeHostDotDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnterBeforeHostDotDivider == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvIknown;
      TextView tvIknown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIknown == null) {
        break missingId;
      }

      id = R.id.tvJoinBeforeAlertTips;
      TextView tvJoinBeforeAlertTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinBeforeAlertTips == null) {
        break missingId;
      }

      id = R.id.wmAllowEnteringBeforeHost;
      WMSettingItem allowEnteringBeforeHost = (WMSettingItem) ViewBindings.findChildViewById(rootView, id);
      if (allowEnteringBeforeHost == null) {
        break missingId;
      }

      return new JoinBeforeHostAlertBinding((JoinBeforeAlertView) rootView, arrow, clTextTips,
          ivEnterBeforeHostDotDivider, ivWarning, tvIknown, tvJoinBeforeAlertTips,
          allowEnteringBeforeHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
