/*
 * Binds the sim_interpret_translator_setting_view layout to typed references for its twelve
 * required child views, which include a check box, a radio group with two radio buttons, a
 * progress button and several text labels. inflate adds the layout straight into parent and binds
 * parent as the root. bind looks up every id and throws naming the first one that is absent, so a
 * returned binding never holds a null view.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import androidx.viewbinding.ViewBindings;

public final class TranslatorSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton confirmButton;

  @NonNull
  public final CheckBox defaultChannelSwitch;

  @NonNull
  public final View defaultChannelSwitchItem;

  @NonNull
  public final TextView defaultChannelSwitchTitle;

  @NonNull
  public final LinearLayout selectSinkChannelItem;

  @NonNull
  public final TextView selectSinkChannelTitle;

  @NonNull
  public final TextView selectedSinkChannelText;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final RadioGroup speakSwitchGroup;

  @NonNull
  public final RadioButton speakSwitchLang1;

  @NonNull
  public final RadioButton speakSwitchLang2;

  @NonNull
  public final TextView speakSwitchTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already checked for null.
   */
  private TranslatorSettingBinding(@NonNull View rootView, @NonNull CommonProgressButton confirmButton, @NonNull CheckBox defaultChannelSwitch, @NonNull View defaultChannelSwitchItem, @NonNull TextView defaultChannelSwitchTitle, @NonNull LinearLayout selectSinkChannelItem, @NonNull TextView selectSinkChannelTitle, @NonNull TextView selectedSinkChannelText, @NonNull TextView settingTitle, @NonNull RadioGroup speakSwitchGroup, @NonNull RadioButton speakSwitchLang1, @NonNull RadioButton speakSwitchLang2, @NonNull TextView speakSwitchTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.defaultChannelSwitch = defaultChannelSwitch;
    this.defaultChannelSwitchItem = defaultChannelSwitchItem;
    this.defaultChannelSwitchTitle = defaultChannelSwitchTitle;
    this.selectSinkChannelItem = selectSinkChannelItem;
    this.selectSinkChannelTitle = selectSinkChannelTitle;
    this.selectedSinkChannelText = selectedSinkChannelText;
    this.settingTitle = settingTitle;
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
  public static TranslatorSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views go directly into it and parent is then used as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sim_interpret_translator_setting_view, parent);
    // bind runs on parent, where the inflater just put the layout's views.
    return bind(parent);
  }

  @NonNull
  public static TranslatorSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. Lookups run from
    // confirmButton to speakSwitchTitle, and only the first miss is reported even when several
    // views are absent.
    missingId: {
      id = R.id.confirmButton;
      CommonProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.defaultChannelSwitch;
      CheckBox defaultChannelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultChannelSwitch == null) {
        break missingId;
      }

      id = R.id.defaultChannelSwitchItem;
      View defaultChannelSwitchItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultChannelSwitchItem == null) {
        break missingId;
      }

      id = R.id.defaultChannelSwitchTitle;
      TextView defaultChannelSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultChannelSwitchTitle == null) {
        break missingId;
      }

      id = R.id.selectSinkChannelItem;
      LinearLayout selectSinkChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (selectSinkChannelItem == null) {
        break missingId;
      }

      id = R.id.selectSinkChannelTitle;
      TextView selectSinkChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSinkChannelTitle == null) {
        break missingId;
      }

      id = R.id.selectedSinkChannelText;
      TextView selectedSinkChannelText = ViewBindings.findChildViewById(rootView, id);
      if (selectedSinkChannelText == null) {
        break missingId;
      }

      id = R.id.settingTitle;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.speakSwitchGroup;
      // A view found under this id that is not a RadioGroup throws ClassCastException here instead
      // of breaking out, because the generic lookup is cast to the declared type.
      RadioGroup speakSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (speakSwitchGroup == null) {
        break missingId;
      }

      id = R.id.speakSwitchLang1;
      // speakSwitchLang1 and speakSwitchLang2 are found by id anywhere under the root. bind does
      // not check that they sit inside speakSwitchGroup.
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

      return new TranslatorSettingBinding(rootView, confirmButton, defaultChannelSwitch, defaultChannelSwitchItem, defaultChannelSwitchTitle, selectSinkChannelItem, selectSinkChannelTitle, selectedSinkChannelText, settingTitle, speakSwitchGroup, speakSwitchLang1, speakSwitchLang2, speakSwitchTitle);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
