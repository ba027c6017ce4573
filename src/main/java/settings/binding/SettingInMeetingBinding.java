/*
 * Binds the in-meeting settings layout: the root LinearLayout, a header, a divider and the
 * settings list. inflate builds settings_activity_setting_in_meeting and hands the root to bind.
 * bind resolves allSetting, headerView and then the divider by id, and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.tencent.wemeet.module.settings.view.SettingInMeetingRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class SettingInMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingInMeetingRecyclerView allSetting;

  @NonNull
  public final HeaderView headerView;

  /**
   * An alias of the root; the constructor copies rootView into it instead of taking a separate
   * argument.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Looked up under the id inMeetingSettingDividerLine and kept as a plain View, so any view type
   * in the layout is accepted there.
   */
  @NonNull
  public final View dividerLine;

  private SettingInMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingInMeetingRecyclerView allSetting, @NonNull HeaderView headerView,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.allSetting = allSetting;
    this.headerView = headerView;
    this.rootLayout = rootView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingInMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingInMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the inflated root
    // rather than on parent.
    View root = inflater.inflate(R.layout.settings_activity_setting_in_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingInMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast once, and that single reference becomes both rootView and rootLayout; a
      // root that is not a LinearLayout fails here before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.allSetting;
      SettingInMeetingRecyclerView allSetting = (SettingInMeetingRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (allSetting == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.inMeetingSettingDividerLine;
      View dividerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      return new SettingInMeetingBinding(rootLayout, allSetting, headerView,
          dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
