/*
 * Binds a ConstraintLayout root and its five required children: the descStepOne and descStepTwo
 * TextViews, the iconStepOne and iconStepTwo TextViews, and the iconNext ImageView. inflate
 * creates the layout, attaches it only when asked, and passes the new root to bind. bind finds
 * every child by id before calling the private constructor.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;

import androidx.viewbinding.ViewBindings;

public final class ScheduleStepsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descStepOne;

  @NonNull
  public final TextView descStepTwo;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView iconStepOne;

  @NonNull
  public final TextView iconStepTwo;

  /**
   * Four of the five children are TextView, so this parameter order and bind's argument order must
   * match, or the fields end up on the wrong views without a compile error.
   */
  private ScheduleStepsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descStepOne, @NonNull TextView descStepTwo, @NonNull ImageView iconNext,
      @NonNull TextView iconStepOne, @NonNull TextView iconStepTwo) {
    this.rootView = rootView;
    this.descStepOne = descStepOne;
    this.descStepTwo = descStepTwo;
    this.iconNext = iconNext;
    this.iconStepOne = iconStepOne;
    this.iconStepTwo = iconStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleStepsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build layout
    // params, while returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.schedule_steps_view, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so the binding's root is the inflated layout
      // either way; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the final cast requires, and must contain all five
   * ids; if any are absent, the first one in checking order is reported.
   */
  @NonNull
  public static ScheduleStepsViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a required child view was not found.
    missingId: {
      id = R.id.descStepOne;
      TextView descStepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descStepOne == null) {
        break missingId;
      }

      id = R.id.descStepTwo;
      TextView descStepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descStepTwo == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.iconStepOne;
      TextView iconStepOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconStepOne == null) {
        break missingId;
      }

      id = R.id.iconStepTwo;
      TextView iconStepTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconStepTwo == null) {
        break missingId;
      }

      return new ScheduleStepsViewBinding((ConstraintLayout) rootView, descStepOne, descStepTwo,
          iconNext, iconStepOne, iconStepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
