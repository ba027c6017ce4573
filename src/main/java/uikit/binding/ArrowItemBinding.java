/*
 * Wraps a LinearLayout and four of its child views so callers read them as typed fields instead of
 * repeated lookups. Only bind builds an instance, so the caller inflates the layout itself and
 * passes its root view in.
 */
package uikit.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import androidx.viewbinding.ViewBindings;

public final class ArrowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGuide;

  private ArrowItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast. Each id is looked up among rootView's children in the order shown, and the first
   * absent one ends the search. A rootView that is not a LinearLayout throws ClassCastException at
   * the return.
   */
  @NonNull
  public static ArrowItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed. For example, it is R.id.tvContent when
    // divider and ivArrow were found but tvContent was not.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new ArrowItemBinding((LinearLayout) rootView, divider, ivArrow, tvContent, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
