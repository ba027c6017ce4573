/*
 * Binds a title-only layout: a ConstraintLayout root holding one TextView found by id. bind either
 * returns the binding or throws an exception naming the missing title id.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;

import androidx.viewbinding.ViewBindings;

public final class QuateZoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private QuateZoTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // Typed as TextView here, whereas the header binding casts a view with the same id name to
      // AppCompatTextView; each cast is checked against its own layout.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new QuateZoTitleBinding((ConstraintLayout) rootView, title);
    }
    // With only one lookup, a failure here always reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
