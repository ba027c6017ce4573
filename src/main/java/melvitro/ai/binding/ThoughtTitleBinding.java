/*
 * Binds a title row of two text views, a name and a suffix, under a ConstraintLayout root. The
 * single inflate overload inflates the layout and calls bind, which finds both texts by id and
 * then uses the root itself as the container field.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ThoughtTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView thoughtName;

  @NonNull
  public final TextView thoughtSuffix;

  @NonNull
  public final ConstraintLayout thoughtContainer;

  private ThoughtTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView thoughtName,
      @NonNull TextView thoughtSuffix, @NonNull ConstraintLayout thoughtContainer) {
    this.rootView = rootView;
    this.thoughtName = thoughtName;
    this.thoughtSuffix = thoughtSuffix;
    this.thoughtContainer = thoughtContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a parent and an attach flag; there is no one-argument form, so
   * callers pass null and false themselves when they want a detached root.
   */
  @NonNull
  public static ThoughtTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true the root is added by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_thought_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThoughtTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvThoughtName;
      TextView thoughtName = ViewBindings.findChildViewById(rootView, id);
      if (thoughtName == null) {
        break missingId;
      }

      // If tvThoughtName is found and tvThoughtSuffix is not, the message names tvThoughtSuffix.
      id = R.id.tvThoughtSuffix;
      TextView thoughtSuffix = ViewBindings.findChildViewById(rootView, id);
      if (thoughtSuffix == null) {
        break missingId;
      }

      // The container is the root itself, because the id lookups search only beneath the root;
      // thoughtContainer and getRoot() therefore return the same object.
      ConstraintLayout thoughtContainer = (ConstraintLayout) rootView;

      return new ThoughtTitleBinding((ConstraintLayout) rootView, thoughtName, thoughtSuffix,
          thoughtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
