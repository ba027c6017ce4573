/*
 * Holds the content view of a status popup: a setting button and three text views for description,
 * label and title under a ConstraintLayout root. Callers inflate it with or without a parent, and
 * every route runs through bind, which resolves the four children by id in a fixed order and fails
 * on the first absent one.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;

public final class StatusPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  private StatusPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button settingButton, @NonNull TextView desc, @NonNull TextView label,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.settingButton = settingButton;
    this.desc = desc;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the layout params. Attaching, if wanted,
    // happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wm_sim_interpret_ai_status_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnSetting, tvDesc, tvLabel, tvTitle. For a layout with only tvLabel missing,
    // the block exits at the third lookup and the message names tvLabel.
    missingId: {
      id = R.id.btnSetting;
      // findChildViewById takes its return type from this variable, so a view with this id that is
      // not a Button throws ClassCastException here instead of breaking out.
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatusPopupViewBinding((ConstraintLayout) rootView, settingButton, desc, label,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
