/*
 * Binds the speaker enhancement setting screen, rooted at a SpeakerEnhanceSettingView, to a
 * header, an itemInfo ConstraintLayout, a switch, five text views and a divider wrapped in a
 * DividerBinding. bind finds nine ids below the root in order and throws naming the first that is
 * absent.
 */
package settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.SpeakerEnhanceSettingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;
import meeting.ui.binding.DividerBinding;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class SpeakerEnhanceSettingBinding implements ViewBinding {
  @NonNull
  private final SpeakerEnhanceSettingView root;

  /**
   * Holds the DividerBinding built from the view with id bottomDivider; the field name and the id
   * differ.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ConstraintLayout itemInfo;

  @NonNull
  public final WmSwitchView itemSettingSwitch;

  @NonNull
  public final TextView tvInfoAction;

  @NonNull
  public final TextView tvInfoState;

  @NonNull
  public final TextView tvInfoTips;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvSettingSwitch;

  /**
   * Private: bind is the only way to obtain an instance, and it passes only views it has
   * null-checked.
   */
  private SpeakerEnhanceSettingBinding(@NonNull SpeakerEnhanceSettingView rootView,
      @NonNull DividerBinding divider, @NonNull HeaderView headerView,
      @NonNull ConstraintLayout itemInfo, @NonNull WmSwitchView itemSettingSwitch,
      @NonNull TextView tvInfoAction, @NonNull TextView tvInfoState, @NonNull TextView tvInfoTips,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvSettingSwitch) {
    this.root = rootView;
    this.divider = divider;
    this.headerView = headerView;
    this.itemInfo = itemInfo;
    this.itemSettingSwitch = itemSettingSwitch;
    this.tvInfoAction = tvInfoAction;
    this.tvInfoState = tvInfoState;
    this.tvInfoTips = tvInfoTips;
    this.tvInfoTitle = tvInfoTitle;
    this.tvSettingSwitch = tvSettingSwitch;
  }

  @Override
  @NonNull
  public SpeakerEnhanceSettingView getRoot() {
    return root;
  }

  @NonNull
  public static SpeakerEnhanceSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bottomDivider is checked first, so a missing divider is reported even when every other
      // view is also absent.
      id = R.id.bottomDivider;
      View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // Wraps the found view only after the null check; the result is stored in the divider field,
      // and anything DividerBinding.bind throws ends this method before headerView is searched.
      DividerBinding binding_bottomDivider = DividerBinding.bind(bottomDivider);

      id = R.id.headerView;
      HeaderView headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      ConstraintLayout itemInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.itemSettingSwitch;
      WmSwitchView itemSettingSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemSettingSwitch == null) {
        break missingId;
      }

      id = R.id.tvInfoAction;
      TextView tvInfoAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAction == null) {
        break missingId;
      }

      id = R.id.tvInfoState;
      TextView tvInfoState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfoState == null) {
        break missingId;
      }

      id = R.id.tvInfoTips;
      TextView tvInfoTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTips == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSettingSwitch;
      TextView tvSettingSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSwitch == null) {
        break missingId;
      }

      // rootView is cast to SpeakerEnhanceSettingView only here, after all nine lookups pass; a
      // root of another class fails with ClassCastException at this point.
      return new SpeakerEnhanceSettingBinding((SpeakerEnhanceSettingView) rootView,
          binding_bottomDivider, headerView, itemInfo, itemSettingSwitch, tvInfoAction, tvInfoState,
          tvInfoTips, tvInfoTitle, tvSettingSwitch);
    }
    // getResourceName renders the id left by the break; for example, it gives the bottomDivider
    // resource name when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
