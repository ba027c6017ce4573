/*
 * Binds a ConstraintLayout row to its selection icon and its language text.
 */
package settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind assigns both from rootView; changes made
   * through either field reach the same view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLanguage;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivSelected, @NonNull TextView tvLanguage) {
    this.root = rootView;
    this.layout = layout;
    this.ivSelected = ivSelected;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // layout is not looked up by id; it is rootView cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before either id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // ivSelected is checked before tvLanguage, so if both are missing the message names
      // ivSelected.
      id = R.id.ivSelected;
      ImageView ivSelected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new LanguageItemBinding((ConstraintLayout) rootView, layout, ivSelected, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
