/*
 * Binds the main settings layout: a root LinearLayout holding a header, a divider, a Bluetooth
 * permission request view, an update-check view and the full settings list. inflate builds
 * settings_activity_setting and passes the root to bind. bind casts the root to LinearLayout, then
 * looks up each child in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. Each field is set once and never changes.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.AllSettingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;
import com.tencent.wemeet.sdk.view.RequestBluetoothPermissionsView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final HeaderView headerView;

  /**
   * Resolved from the layout id mRequestBluetoothPermissionsView, not from an id matching the
   * field name.
   */
  @NonNull
  public final RequestBluetoothPermissionsView requestBluetoothPermissionsView;

  /**
   * Resolved from the id rvUpdateChecking, so the field name and the layout id differ.
   */
  @NonNull
  public final CheckUpdateView checkUpdateView;

  /**
   * Resolved from the id settingList, not settingsList.
   */
  @NonNull
  public final AllSettingRecyclerView settingsList;

  /**
   * The same object as rootView: bind casts the root once into rootLayout and passes the root
   * again as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull HeaderView headerView,
      @NonNull RequestBluetoothPermissionsView requestBluetoothPermissionsView,
      @NonNull CheckUpdateView checkUpdateView, @NonNull AllSettingRecyclerView settingsList,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.headerView = headerView;
    this.requestBluetoothPermissionsView = requestBluetoothPermissionsView;
    this.checkUpdateView = checkUpdateView;
    this.settingsList = settingsList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before the first lookup, so a root that is not a LinearLayout fails with
      // ClassCastException no matter which children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.dividerLine;
      // Kept as a plain View with no cast, so the divider may be any view type in the layout.
      View dividerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mRequestBluetoothPermissionsView;
      RequestBluetoothPermissionsView requestBluetoothPermissionsView =
          (RequestBluetoothPermissionsView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (requestBluetoothPermissionsView == null) {
        break missingId;
      }

      id = R.id.rvUpdateChecking;
      CheckUpdateView checkUpdateView = (CheckUpdateView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateView == null) {
        break missingId;
      }

      id = R.id.settingList;
      AllSettingRecyclerView settingsList = (AllSettingRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      return new SettingsBinding((LinearLayout) rootView, dividerLine, headerView,
          requestBluetoothPermissionsView, checkUpdateView, settingsList, rootLayout);
    }
    // The name comes from id, which still holds the last id tried; for example, a missing
    // update-check view reports the rvUpdateChecking resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
