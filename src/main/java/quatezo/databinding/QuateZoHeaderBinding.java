/*
 * Binds a header with a close button and an AppCompatTextView title under a ConstraintLayout root.
 * Both children are looked up by id; if either is missing, bind throws an exception naming that
 * id.
 */
package quatezo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a header layout with a close button and title, also used nested inside
 * QuateZoConclusionBinding.
 */
public final class QuateZoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatTextView title;

  private QuateZoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the missing child; for example, if
    // closeBtn exists but title does not, the message names title.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // When this bind runs nested inside QuateZoConclusionBinding, an exception thrown from here
      // leaves that outer bind too.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is done last, after both children are confirmed present.
      return new QuateZoHeaderBinding((ConstraintLayout) rootView, closeBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
