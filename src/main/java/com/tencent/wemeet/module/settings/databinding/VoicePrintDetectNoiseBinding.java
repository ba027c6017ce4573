/*
 * Holds typed references to the views of the voice_print_detect_noise layout, which is taken from
 * the base module's resources: back and fail icons, fail message, title and retry text. inflate
 * builds the layout and hands its root to bind. bind looks up each child in turn and either
 * returns all of them in one binding or throws for the first one that is missing. The root is a
 * VoicePrintDetectNoiseView, so getRoot returns that type.
 */
package com.tencent.wemeet.module.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.module.settings.view.VoicePrintDetectNoiseView;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintDetectNoiseBinding implements ViewBinding {
  /**
   * Kept as VoicePrintDetectNoiseView, so getRoot gives that type without a cast at the caller.
   */
  @NonNull
  private final VoicePrintDetectNoiseView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetectNoiseFailIcon;

  @NonNull
  public final TextView tvDetectNoiseFailContent;

  @NonNull
  public final TextView tvDetectNoiseTitle;

  @NonNull
  public final TextView tvRetryDetectNoise;

  private VoicePrintDetectNoiseBinding(@NonNull VoicePrintDetectNoiseView rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDetectNoiseFailIcon, @NonNull TextView tvDetectNoiseFailContent, @NonNull TextView tvDetectNoiseTitle, @NonNull TextView tvRetryDetectNoise) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDetectNoiseFailIcon = ivDetectNoiseFailIcon;
    this.tvDetectNoiseFailContent = tvDetectNoiseFailContent;
    this.tvDetectNoiseTitle = tvDetectNoiseTitle;
    this.tvRetryDetectNoise = tvRetryDetectNoise;
  }

  @Override
  @NonNull
  public VoicePrintDetectNoiseView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintDetectNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's own layout attributes are not resolved against
    // a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintDetectNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.voice_print_detect_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintDetectNoiseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks to the throw with id still naming that
    // view, so the message reports only the first missing one.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetectNoiseFailIcon;
      ImageView ivDetectNoiseFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectNoiseFailIcon == null) {
        break missingId;
      }

      id = R.id.tvDetectNoiseFailContent;
      TextView tvDetectNoiseFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectNoiseFailContent == null) {
        break missingId;
      }

      id = R.id.tvDetectNoiseTitle;
      TextView tvDetectNoiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectNoiseTitle == null) {
        break missingId;
      }

      id = R.id.tvRetryDetectNoise;
      TextView tvRetryDetectNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryDetectNoise == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is some other view type, before
      // the constructor runs.
      return new VoicePrintDetectNoiseBinding((VoicePrintDetectNoiseView) rootView, ivBack, ivDetectNoiseFailIcon, tvDetectNoiseFailContent, tvDetectNoiseTitle, tvRetryDetectNoise);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
