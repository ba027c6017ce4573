/*
 * Binds the translator settings panel: a default-channel switch row, a sink channel selection row,
 * a speaking-language radio group with two options, several titles, a frame, a main container and
 * a channel select view. inflate attaches the layout's views to the supplied parent and binds
 * against that parent, so getRoot returns the parent itself. bind looks up fifteen child views in
 * a fixed order and stops at the first absent one. A layout change that drops or renames any of
 * them therefore surfaces as an exception at bind time, not as a null reference later.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.SimultaneousChannelSelectView;

public final class WmSimInterpretTranslatorSettingNewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound to R.id.defaultChannelSwitch, not to an id matching the field name, so searching the
   * layout for defaultSwitch finds nothing.
   */
  @NonNull
  public final CheckBox defaultSwitch;

  @NonNull
  public final LinearLayout defaultSwitchItem;

  @NonNull
  public final TextView defaultSwitchTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearLayout selectItem;

  @NonNull
  public final TextView selectSinkChannel;

  @NonNull
  public final LinearLayout selectSinkChannelItem;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final SimultaneousChannelSelectView simultaneousChannelSelectView;

  /**
   * Looked up by R.id.sinkTitle; the trailing 1 is only in the field name, not in the id.
   */
  @NonNull
  public final TextView sinkTitle1;

  /**
   * The group and both language buttons are each looked up by their own id; bind does not check
   * how they are nested relative to one another.
   */
  @NonNull
  public final RadioGroup speakSwitchGroup;

  @NonNull
  public final RadioButton speakSwitchLang1;

  @NonNull
  public final RadioButton speakSwitchLang2;

  @NonNull
  public final TextView speakSwitchTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private WmSimInterpretTranslatorSettingNewViewBinding(@NonNull View rootView, @NonNull CheckBox defaultSwitch,
      @NonNull LinearLayout defaultSwitchItem, @NonNull TextView defaultSwitchTitle,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout mainView,
      @NonNull LinearLayout selectItem, @NonNull TextView selectSinkChannel,
      @NonNull LinearLayout selectSinkChannelItem, @NonNull TextView settingTitle,
      @NonNull SimultaneousChannelSelectView simultaneousChannelSelectView,
      @NonNull TextView sinkTitle1, @NonNull RadioGroup speakSwitchGroup,
      @NonNull RadioButton speakSwitchLang1, @NonNull RadioButton speakSwitchLang2,
      @NonNull TextView speakSwitchTitle) {
    this.rootView = rootView;
    this.defaultSwitch = defaultSwitch;
    this.defaultSwitchItem = defaultSwitchItem;
    this.defaultSwitchTitle = defaultSwitchTitle;
    this.frame = frame;
    this.mainView = mainView;
    this.selectItem = selectItem;
    this.selectSinkChannel = selectSinkChannel;
    this.selectSinkChannelItem = selectSinkChannelItem;
    this.settingTitle = settingTitle;
    this.simultaneousChannelSelectView = simultaneousChannelSelectView;
    this.sinkTitle1 = sinkTitle1;
    this.speakSwitchGroup = speakSwitchGroup;
    this.speakSwitchLang1 = speakSwitchLang1;
    this.speakSwitchLang2 = speakSwitchLang2;
    this.speakSwitchTitle = speakSwitchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmSimInterpretTranslatorSettingNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time; without it a null parent would
    // reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_sim_interpret_translator_setting_new_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WmSimInterpretTranslatorSettingNewViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names exactly the view whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in the order written here. When several views are missing, only the first is
      // reported, so fixing one may reveal the next on the following run.
      id = R.id.defaultChannelSwitch;
      CheckBox defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultChannelSwitchItem;
      LinearLayout defaultSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitchItem == null) {
        break missingId;
      }

      id = R.id.defaultChannelSwitchTitle;
      TextView defaultSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitchTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.selectItem;
      LinearLayout selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.selectSinkChannel;
      TextView selectSinkChannel = ViewBindings.findChildViewById(rootView, id);
      if (selectSinkChannel == null) {
        break missingId;
      }

      id = R.id.selectSinkChannelItem;
      LinearLayout selectSinkChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (selectSinkChannelItem == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.simultaneousChannelSelectView;
      SimultaneousChannelSelectView simultaneousChannelSelectView = ViewBindings.findChildViewById(rootView, id);
      if (simultaneousChannelSelectView == null) {
        break missingId;
      }

      id = R.id.sinkTitle;
      TextView sinkTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sinkTitle1 == null) {
        break missingId;
      }

      id = R.id.speakSwitchGroup;
      RadioGroup speakSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (speakSwitchGroup == null) {
        break missingId;
      }

      id = R.id.speakSwitchLang1;
      RadioButton speakSwitchLang1 = ViewBindings.findChildViewById(rootView, id);
      if (speakSwitchLang1 == null) {
        break missingId;
      }

      id = R.id.speakSwitchLang2;
      RadioButton speakSwitchLang2 = ViewBindings.findChildViewById(rootView, id);
      if (speakSwitchLang2 == null) {
        break missingId;
      }

      id = R.id.speakSwitchTitle;
      TextView speakSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakSwitchTitle == null) {
        break missingId;
      }

      return new WmSimInterpretTranslatorSettingNewViewBinding(rootView, defaultSwitch, defaultSwitchItem,
          defaultSwitchTitle, frame, mainView, selectItem, selectSinkChannel, selectSinkChannelItem,
          settingTitle, simultaneousChannelSelectView, sinkTitle1, speakSwitchGroup,
          speakSwitchLang1, speakSwitchLang2, speakSwitchTitle);
    }
    // getResourceName returns the full package-qualified name for id, which makes the message
    // point at a specific layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
