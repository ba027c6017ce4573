/*
 * Binds a call-quality card whose root is a ConstraintLayout, caching a divider, an icon, three
 * linear containers and five text views. bind is the only way to build it, so the caller must
 * supply a view whose descendants include every id. Lookups run in a fixed sequence; the first
 * null result stops the sequence, and bind throws with that view's resource name, so the binding
 * is either fully filled or not created at all.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;

import androidx.viewbinding.ViewBindings;

public final class CallQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCallQualityContent;

  @NonNull
  public final LinearLayout llCallQualityGood;

  @NonNull
  public final LinearLayout llCallQualityPoor;

  @NonNull
  public final TextView tvCallQualityContent;

  @NonNull
  public final TextView tvCallQualityTitle;

  @NonNull
  public final TextView tvDoneTitle;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvPoor;

  private CallQualityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llCallQualityContent,
      @NonNull LinearLayout llCallQualityGood, @NonNull LinearLayout llCallQualityPoor,
      @NonNull TextView tvCallQualityContent, @NonNull TextView tvCallQualityTitle,
      @NonNull TextView tvDoneTitle, @NonNull TextView tvGood, @NonNull TextView tvPoor) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivIcon = ivIcon;
    this.llCallQualityContent = llCallQualityContent;
    this.llCallQualityGood = llCallQualityGood;
    this.llCallQualityPoor = llCallQualityPoor;
    this.tvCallQualityContent = tvCallQualityContent;
    this.tvCallQualityTitle = tvCallQualityTitle;
    this.tvDoneTitle = tvDoneTitle;
    this.tvGood = tvGood;
    this.tvPoor = tvPoor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallQualityBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block gives one shared failure path, and id records which lookup failed. For
    // example, if bottomLine and ivIcon are found but llCallQualityContent is not, the break
    // leaves id at R.id.llCallQualityContent, and the message names that view.
    missingId: {
      id = R.id.bottomLine;
      // The divider is not cast, so its exact view type does not matter here.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llCallQualityContent;
      // Each lookup's cast assumes the view with that id has the declared type; a mismatch throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llCallQualityContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityContent == null) {
        break missingId;
      }

      id = R.id.llCallQualityGood;
      LinearLayout llCallQualityGood = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityGood == null) {
        break missingId;
      }

      id = R.id.llCallQualityPoor;
      LinearLayout llCallQualityPoor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallQualityPoor == null) {
        break missingId;
      }

      id = R.id.tvCallQualityContent;
      TextView tvCallQualityContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallQualityContent == null) {
        break missingId;
      }

      id = R.id.tvCallQualityTitle;
      TextView tvCallQualityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallQualityTitle == null) {
        break missingId;
      }

      id = R.id.tvDoneTitle;
      TextView tvDoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTitle == null) {
        break missingId;
      }

      id = R.id.tvGood;
      // The good and poor text views are looked up separately from their linear containers, and
      // all four must be present.
      TextView tvGood = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvPoor;
      TextView tvPoor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoor == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null; the root cast happens last, after
      // every child has been checked.
      return new CallQualityBinding((ConstraintLayout) rootView, bottomLine, ivIcon,
          llCallQualityContent, llCallQualityGood, llCallQualityPoor, tvCallQualityContent,
          tvCallQualityTitle, tvDoneTitle, tvGood, tvPoor);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
