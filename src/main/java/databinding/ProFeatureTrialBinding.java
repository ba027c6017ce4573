/*
 * Binds fourteen views of the view_pro_feature_trial layout into final fields. inflate puts the
 * layout's views straight into a given parent and binds that parent, so the parent is the binding
 * root; bind on its own works on any hierarchy that already contains them. Lookups run in
 * declaration order, and the first missing id ends the call with a NullPointerException naming it.
 * The binding only holds references and sets no text, visibility or listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.professional.R;
import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind, so every instance has all fourteen views present under its root.
 */
public final class ProFeatureTrialBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * arrowIv, closeIv, the three group views and upgradeClickView are held as plain View, so bind
   * accepts any view class under those ids.
   */
  @NonNull
  public final View arrowIv;

  @NonNull
  public final View closeIv;

  /**
   * Held as a TextView only; this class starts no timer and writes no text to it.
   */
  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView endTrialBtn;

  @NonNull
  public final View endTrialCl;

  @NonNull
  public final TextView endTrialContentTv;

  @NonNull
  public final View inTrialCl;

  @NonNull
  public final View inTrialClSimple;

  @NonNull
  public final TextView inTrialContentTv;

  @NonNull
  public final TextView inTrialStateTv;

  @NonNull
  public final TextView inTrialUpgradeTv;

  @NonNull
  public final TextView trialStateTvSimple;

  @NonNull
  public final TextView trialUpgradeTvSimple;

  @NonNull
  public final View upgradeClickView;

  /**
   * Argument order must match field order exactly. Eight TextView parameters and six View
   * parameters besides rootView share types, so swapping two of them in bind still compiles but
   * binds the wrong views.
   */
  private ProFeatureTrialBinding(@NonNull View rootView, @NonNull View arrowIv, @NonNull View closeIv, @NonNull TextView countDownTv, @NonNull TextView endTrialBtn, @NonNull View endTrialCl, @NonNull TextView endTrialContentTv, @NonNull View inTrialCl, @NonNull View inTrialClSimple, @NonNull TextView inTrialContentTv, @NonNull TextView inTrialStateTv, @NonNull TextView inTrialUpgradeTv, @NonNull TextView trialStateTvSimple, @NonNull TextView trialUpgradeTvSimple, @NonNull View upgradeClickView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.endTrialBtn = endTrialBtn;
    this.endTrialCl = endTrialCl;
    this.endTrialContentTv = endTrialContentTv;
    this.inTrialCl = inTrialCl;
    this.inTrialClSimple = inTrialClSimple;
    this.inTrialContentTv = inTrialContentTv;
    this.inTrialStateTv = inTrialStateTv;
    this.inTrialUpgradeTv = inTrialUpgradeTv;
    this.trialStateTvSimple = trialStateTvSimple;
    this.trialUpgradeTvSimple = trialUpgradeTvSimple;
    this.upgradeClickView = upgradeClickView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns parent when the binding came from inflate, since bind was called on it.
    return rootView;
  }

  /**
   * parent is mandatory and is checked first. The two-argument inflate then adds the layout's
   * views to it, and repeating the call on the same parent adds them again.
   */
  @NonNull
  public static ProFeatureTrialBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pro_feature_trial, parent);
    return bind(parent);
  }

  @NonNull
  public static ProFeatureTrialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so the error path can name whichever view broke the chain;
    // with endTrialCl missing, for example, the message names endTrialCl and nothing after it is
    // tried.
    missingId: {
      id = R.id.arrowIv;
      View arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      View closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.endTrialBtn;
      TextView endTrialBtn = ViewBindings.findChildViewById(rootView, id);
      if (endTrialBtn == null) {
        break missingId;
      }

      id = R.id.endTrialCl;
      View endTrialCl = ViewBindings.findChildViewById(rootView, id);
      if (endTrialCl == null) {
        break missingId;
      }

      id = R.id.endTrialContentTv;
      TextView endTrialContentTv = ViewBindings.findChildViewById(rootView, id);
      if (endTrialContentTv == null) {
        break missingId;
      }

      id = R.id.inTrialCl;
      View inTrialCl = ViewBindings.findChildViewById(rootView, id);
      if (inTrialCl == null) {
        break missingId;
      }

      id = R.id.inTrialClSimple;
      View inTrialClSimple = ViewBindings.findChildViewById(rootView, id);
      if (inTrialClSimple == null) {
        break missingId;
      }

      id = R.id.inTrialContentTv;
      TextView inTrialContentTv = ViewBindings.findChildViewById(rootView, id);
      if (inTrialContentTv == null) {
        break missingId;
      }

      id = R.id.inTrialStateTv;
      TextView inTrialStateTv = ViewBindings.findChildViewById(rootView, id);
      if (inTrialStateTv == null) {
        break missingId;
      }

      id = R.id.inTrialUpgradeTv;
      TextView inTrialUpgradeTv = ViewBindings.findChildViewById(rootView, id);
      if (inTrialUpgradeTv == null) {
        break missingId;
      }

      id = R.id.trialStateTvSimple;
      TextView trialStateTvSimple = ViewBindings.findChildViewById(rootView, id);
      if (trialStateTvSimple == null) {
        break missingId;
      }

      id = R.id.trialUpgradeTvSimple;
      TextView trialUpgradeTvSimple = ViewBindings.findChildViewById(rootView, id);
      if (trialUpgradeTvSimple == null) {
        break missingId;
      }

      id = R.id.upgradeClickView;
      View upgradeClickView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeClickView == null) {
        break missingId;
      }

      return new ProFeatureTrialBinding(rootView, arrowIv, closeIv, countDownTv, endTrialBtn, endTrialCl, endTrialContentTv, inTrialCl, inTrialClSimple, inTrialContentTv, inTrialStateTv, inTrialUpgradeTv, trialStateTvSimple, trialUpgradeTvSimple, upgradeClickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
