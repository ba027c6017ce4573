/*
 * Binds the settings_lab_item layout to fourteen required children, from plain Views to TextViews,
 * a WMSwitch2 and a CommonRedDotView. The inflate overloads create the view tree and pass its root
 * to bind. bind searches the ids one at a time in field order and constructs the binding only
 * after every one is found. The first missing id stops the search and is reported in a
 * NullPointerException. The root itself is kept as a plain View and is not cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import androidx.viewbinding.ViewBindings;

public final class SettingsLabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * One of six children typed only as View, along with tvNewMark; bind checks only that each id
   * exists, not the view's class.
   */
  @NonNull
  public final View blurWhiteBg;

  @NonNull
  public final View flBtnMeetingVideoEffectSetting;

  @NonNull
  public final View lyLineHide;

  @NonNull
  public final View lyLineSplit;

  @NonNull
  public final View lyWhole;

  @NonNull
  public final WMSwitch2 swLabSetting;

  @NonNull
  public final CommonRedDotView tagBgBlue;

  @NonNull
  public final TextView tvButtonAction;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvMeetingLabSettingContent;

  @NonNull
  public final TextView tvMeetingVideoEffectSettingState;

  /**
   * Held as a plain View, unlike the TextView fields around it, so text methods need a cast by the
   * caller.
   */
  @NonNull
  public final View tvNewMark;

  @NonNull
  public final TextView tvTitlecontent;

  /**
   * Private; bind passes all fourteen views here only after each lookup succeeded, so no field is
   * null.
   */
  private SettingsLabItemBinding(@NonNull View rootView, @NonNull View blurWhiteBg, @NonNull View flBtnMeetingVideoEffectSetting, @NonNull View lyLineHide, @NonNull View lyLineSplit, @NonNull View lyWhole, @NonNull WMSwitch2 swLabSetting, @NonNull CommonRedDotView tagBgBlue, @NonNull TextView tvButtonAction, @NonNull TextView tvDesc, @NonNull TextView tvItem, @NonNull TextView tvMeetingLabSettingContent, @NonNull TextView tvMeetingVideoEffectSettingState, @NonNull View tvNewMark, @NonNull TextView tvTitlecontent) {
    this.rootView = rootView;
    this.blurWhiteBg = blurWhiteBg;
    this.flBtnMeetingVideoEffectSetting = flBtnMeetingVideoEffectSetting;
    this.lyLineHide = lyLineHide;
    this.lyLineSplit = lyLineSplit;
    this.lyWhole = lyWhole;
    this.swLabSetting = swLabSetting;
    this.tagBgBlue = tagBgBlue;
    this.tvButtonAction = tvButtonAction;
    this.tvDesc = tvDesc;
    this.tvItem = tvItem;
    this.tvMeetingLabSettingContent = tvMeetingLabSettingContent;
    this.tvMeetingVideoEffectSettingState = tvMeetingVideoEffectSettingState;
    this.tvNewMark = tvNewMark;
    this.tvTitlecontent = tvTitlecontent;
  }

  /**
   * Returns the same root that bind received, as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach, since an
   * attaching inflate returns parent rather than the layout root that bind needs.
   */
  @NonNull
  public static SettingsLabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_lab_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches the tree below rootView once per field, so keeping the returned binding avoids
   * repeating fourteen searches.
   */
  @NonNull
  public static SettingsLabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurWhiteBg;
      View blurWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (blurWhiteBg == null) {
        break missingId;
      }

      id = R.id.flBtnMeetingVideoEffectSetting;
      View flBtnMeetingVideoEffectSetting = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMeetingVideoEffectSetting == null) {
        break missingId;
      }

      id = R.id.lyLineHide;
      View lyLineHide = ViewBindings.findChildViewById(rootView, id);
      if (lyLineHide == null) {
        break missingId;
      }

      id = R.id.lyLineSplit;
      View lyLineSplit = ViewBindings.findChildViewById(rootView, id);
      if (lyLineSplit == null) {
        break missingId;
      }

      id = R.id.lyWhole;
      View lyWhole = ViewBindings.findChildViewById(rootView, id);
      if (lyWhole == null) {
        break missingId;
      }

      // swLabSetting is the sixth id tried; if it is missing, the five Views before it were found
      // but the eight ids after it are never searched.
      id = R.id.swLabSetting;
      WMSwitch2 swLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (swLabSetting == null) {
        break missingId;
      }

      id = R.id.tagBgBlue;
      CommonRedDotView tagBgBlue = ViewBindings.findChildViewById(rootView, id);
      if (tagBgBlue == null) {
        break missingId;
      }

      id = R.id.tvButtonAction;
      TextView tvButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvMeetingLabSettingContent;
      TextView tvMeetingLabSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLabSettingContent == null) {
        break missingId;
      }

      id = R.id.tvMeetingVideoEffectSettingState;
      TextView tvMeetingVideoEffectSettingState = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingVideoEffectSettingState == null) {
        break missingId;
      }

      id = R.id.tvNewMark;
      View tvNewMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMark == null) {
        break missingId;
      }

      id = R.id.tvTitlecontent;
      TextView tvTitlecontent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlecontent == null) {
        break missingId;
      }

      // Reached only when all fourteen locals are non-null; the root is passed uncast.
      return new SettingsLabItemBinding(rootView, blurWhiteBg, flBtnMeetingVideoEffectSetting, lyLineHide, lyLineSplit, lyWhole, swLabSetting, tagBgBlue, tvButtonAction, tvDesc, tvItem, tvMeetingLabSettingContent, tvMeetingVideoEffectSettingState, tvNewMark, tvTitlecontent);
    }
    // Example: if tvDesc is missing, id was last set to R.id.tvDesc, so the message names tvDesc
    // even though the later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
