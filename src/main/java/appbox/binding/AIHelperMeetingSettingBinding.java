/*
 * Wraps the AI helper meeting-setting screen: inflate builds the layout and passes its root to
 * bind, which finds each required child view by ID and hands them all to the private constructor.
 * If any child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming its resource ID. The root itself is an AIHelperMeetingSettingView and is exposed twice,
 * as getRoot and as settingView, so callers can reach the custom view and its switches, texts,
 * lines and layouts from one object.
 */
package appbox.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.appbox.R;
import com.tencent.wemeet.module.appbox.view.AIHelperMeetingSettingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;

public final class AIHelperMeetingSettingBinding implements ViewBinding {
  /**
   * Set from the same cast rootView as settingView, so getRoot() and settingView always return the
   * same object.
   */
  @NonNull
  private final AIHelperMeetingSettingView root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView permissionInfoIcon;

  @NonNull
  public final WMSwitch2 recordSwitch;

  @NonNull
  public final TextView permissionInHostText;

  @NonNull
  public final TextView permissionInSelfText;

  @NonNull
  public final TextView permissionOnlyHostText;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView useTitle;

  @NonNull
  public final WMSwitch2 useSwitch;

  @NonNull
  public final View verticalIndicator;

  @NonNull
  public final AIHelperMeetingSettingView settingView;

  @NonNull
  public final ConstraintLayout canUseLayout;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final LinearLayout recordPermissionLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private AIHelperMeetingSettingBinding(@NonNull AIHelperMeetingSettingView root,
      @NonNull HeaderView header, @NonNull ImageView permissionInfoIcon,
      @NonNull WMSwitch2 recordSwitch, @NonNull TextView permissionInHostText,
      @NonNull TextView permissionInSelfText, @NonNull TextView permissionOnlyHostText,
      @NonNull TextView permissionTitle, @NonNull TextView recordTitle, @NonNull TextView useTitle,
      @NonNull WMSwitch2 useSwitch, @NonNull View verticalIndicator,
      @NonNull AIHelperMeetingSettingView settingView, @NonNull ConstraintLayout canUseLayout,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull ConstraintLayout recordLayout,
      @NonNull LinearLayout recordPermissionLayout) {
    this.root = root;
    this.header = header;
    this.permissionInfoIcon = permissionInfoIcon;
    this.recordSwitch = recordSwitch;
    this.permissionInHostText = permissionInHostText;
    this.permissionInSelfText = permissionInSelfText;
    this.permissionOnlyHostText = permissionOnlyHostText;
    this.permissionTitle = permissionTitle;
    this.recordTitle = recordTitle;
    this.useTitle = useTitle;
    this.useSwitch = useSwitch;
    this.verticalIndicator = verticalIndicator;
    this.settingView = settingView;
    this.canUseLayout = canUseLayout;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.recordLayout = recordLayout;
    this.recordPermissionLayout = recordPermissionLayout;
  }

  @Override
  @NonNull
  public AIHelperMeetingSettingView getRoot() {
    return root;
  }

  @NonNull
  public static AIHelperMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root instead of
    // parent, while parent still supplies the layout parameters; attaching is then done by hand on
    // the next line.
    View root = inflater.inflate(R.layout.wm_appbox_meeting_ai_helper_setting, parent, false);
    // When false, the caller is responsible for adding the returned root to a hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIHelperMeetingSettingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; a failed lookup breaks out with it still set, so the message
    // after the block names that exact view.
    int id;
    // The block always ends in a return, so the code after it runs only when some lookup hit
    // break.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; with both headerView and recordSwitch missing, the error names headerView.
      id = R.id.headerView;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivPermissionInfo;
      ImageView permissionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionInfoIcon == null) {
        break missingId;
      }

      id = R.id.recordSwitch;
      WMSwitch2 recordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recordSwitch == null) {
        break missingId;
      }

      id = R.id.tvPermissionInHost;
      TextView permissionInHostText = ViewBindings.findChildViewById(rootView, id);
      if (permissionInHostText == null) {
        break missingId;
      }

      id = R.id.tvPermissionInSelf;
      TextView permissionInSelfText = ViewBindings.findChildViewById(rootView, id);
      if (permissionInSelfText == null) {
        break missingId;
      }

      id = R.id.tvPermissionOnlyHost;
      TextView permissionOnlyHostText = ViewBindings.findChildViewById(rootView, id);
      if (permissionOnlyHostText == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.tvUseTitle;
      TextView useTitle = ViewBindings.findChildViewById(rootView, id);
      if (useTitle == null) {
        break missingId;
      }

      id = R.id.useSwitch;
      WMSwitch2 useSwitch = ViewBindings.findChildViewById(rootView, id);
      if (useSwitch == null) {
        break missingId;
      }

      id = R.id.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      // The root is the setting view itself, so it needs no lookup and cannot be missing; a root
      // of another type raises ClassCastException here instead of the missing-view error.
      AIHelperMeetingSettingView settingView = (AIHelperMeetingSettingView) rootView;

      id = R.id.viewCanUse;
      ConstraintLayout canUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (canUseLayout == null) {
        break missingId;
      }

      id = R.id.viewLineFirst;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.viewLineSecond;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.viewRecordPermission;
      LinearLayout recordPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordPermissionLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and settingView end up referencing one
      // view.
      return new AIHelperMeetingSettingBinding((AIHelperMeetingSettingView) rootView, header,
          permissionInfoIcon, recordSwitch, permissionInHostText, permissionInSelfText,
          permissionOnlyHostText, permissionTitle, recordTitle, useTitle, useSwitch,
          verticalIndicator, settingView, canUseLayout, firstLine, secondLine, recordLayout,
          recordPermissionLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
