/*
 * View binding for the cooperation setting screen: inflate builds the layout and hands its root to
 * bind, which looks up each required child by id, casts the root to CooperationSettingView and
 * stores them all in final fields. A missing child makes bind throw rather than return a partial
 * binding, so callers can use every field without null checks.
 */
package qd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.module.screenshare.view.CooperationSettingView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class CooperationSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View allowOtherCooperationLayout;

  @NonNull
  public final CheckBox allowOtherCooperationSwitch;

  @NonNull
  public final TextView allowOtherCooperationTitle;

  @NonNull
  public final View cooperationEditItem;

  /**
   * Same object as the root view, held under its own type.
   */
  @NonNull
  public final CooperationSettingView cooperationSettingView;

  @NonNull
  public final CheckBox showCooperationNameSwitch;

  @NonNull
  public final CheckBox switchCooperationEdit;

  @NonNull
  public final CheckBox switchOtherEdit;

  @NonNull
  public final HeaderView titleBar;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private CooperationSettingBinding(@NonNull View rootView, @NonNull View allowOtherCooperationLayout, @NonNull CheckBox allowOtherCooperationSwitch, @NonNull TextView allowOtherCooperationTitle, @NonNull View cooperationEditItem, @NonNull CooperationSettingView cooperationSettingView, @NonNull CheckBox showCooperationNameSwitch, @NonNull CheckBox switchCooperationEdit, @NonNull CheckBox switchOtherEdit, @NonNull HeaderView titleBar) {
    this.rootView = rootView;
    this.allowOtherCooperationLayout = allowOtherCooperationLayout;
    this.allowOtherCooperationSwitch = allowOtherCooperationSwitch;
    this.allowOtherCooperationTitle = allowOtherCooperationTitle;
    this.cooperationEditItem = cooperationEditItem;
    this.cooperationSettingView = cooperationSettingView;
    this.showCooperationNameSwitch = showCooperationNameSwitch;
    this.switchCooperationEdit = switchCooperationEdit;
    this.switchOtherEdit = switchOtherEdit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static CooperationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout params come from it, while false keeps the inflater
    // from attaching it; attaching is done just below instead.
    View root = inflater.inflate(R.layout.activity_cooperation_setting, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperationSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each lookup breaks out of this block on null; only when all are found does the block return.
    missingId: {
      id = R.id.allowOtherCooperationLayout;
      View allowOtherCooperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowOtherCooperationLayout == null) {
        break missingId;
      }

      id = R.id.allowOtherCooperationSwitch;
      CheckBox allowOtherCooperationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowOtherCooperationSwitch == null) {
        break missingId;
      }

      id = R.id.allowOtherCooperationTitle;
      TextView allowOtherCooperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (allowOtherCooperationTitle == null) {
        break missingId;
      }

      id = R.id.cooperationEditItem;
      View cooperationEditItem = ViewBindings.findChildViewById(rootView, id);
      if (cooperationEditItem == null) {
        break missingId;
      }

      // the layout's root is the cooperationSettingView itself
      CooperationSettingView cooperationSettingView = (CooperationSettingView) rootView;

      id = R.id.showCooperationNameSwitch;
      CheckBox showCooperationNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showCooperationNameSwitch == null) {
        break missingId;
      }

      id = R.id.switchCooperationEdit;
      CheckBox switchCooperationEdit = ViewBindings.findChildViewById(rootView, id);
      if (switchCooperationEdit == null) {
        break missingId;
      }

      id = R.id.switchOtherEdit;
      CheckBox switchOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (switchOtherEdit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CooperationSettingBinding(rootView, allowOtherCooperationLayout, allowOtherCooperationSwitch, allowOtherCooperationTitle, cooperationEditItem, cooperationSettingView, showCooperationNameSwitch, switchCooperationEdit, switchOtherEdit, titleBar);
    }
    // For example, with titleBar absent, id is R.id.titleBar here and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are missing only the first is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
