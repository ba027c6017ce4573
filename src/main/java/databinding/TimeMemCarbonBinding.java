/*
 * Binds the views of the time_mem_carbon layout to typed fields, so callers do not have to repeat
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * nine child views by ID in a fixed order and, once all are found, passes them with the root to
 * the private constructor. If any lookup returns null, bind stops at that view and throws with its
 * resource name, so a binding is either complete or never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.quatezo.R;
import com.tencent.wemeet.module.quatezo.view.QuateZoFlowLayout;
import androidx.viewbinding.ViewBindings;

public final class TimeMemCarbonBinding implements ViewBinding {
  /**
   * Typed as the custom flow layout because bind casts the passed root to it, so getRoot needs no
   * cast by callers.
   */
  @NonNull
  private final QuateZoFlowLayout rootView;

  @NonNull
  public final TextView carbonText;

  @NonNull
  public final ImageView ivParticipants;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final LinearLayout llCarbon;

  @NonNull
  public final LinearLayout llParticipants;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final View timeDividerDot;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a created
   * binding is null.
   */
  private TimeMemCarbonBinding(@NonNull QuateZoFlowLayout rootView, @NonNull TextView carbonText, @NonNull ImageView ivParticipants, @NonNull ImageView ivStartTime, @NonNull LinearLayout llCarbon, @NonNull LinearLayout llParticipants, @NonNull LinearLayout llStartTime, @NonNull View timeDividerDot, @NonNull TextView tvParticipants, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.carbonText = carbonText;
    this.ivParticipants = ivParticipants;
    this.ivStartTime = ivStartTime;
    this.llCarbon = llCarbon;
    this.llParticipants = llParticipants;
    this.llStartTime = llStartTime;
    this.timeDividerDot = timeDividerDot;
    this.tvParticipants = tvParticipants;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public QuateZoFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeMemCarbonBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflated root gets no parent layout params and
    // is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeMemCarbonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the call returns the
    // layout's own root, not the parent. Attaching happens separately below, so parent must be
    // non-null when attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.time_mem_carbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeMemCarbonBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.carbonText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this ID.
      TextView carbonText = ViewBindings.findChildViewById(rootView, id);
      if (carbonText == null) {
        break missingId;
      }

      id = R.id.ivParticipants;
      ImageView ivParticipants = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipants == null) {
        break missingId;
      }

      id = R.id.ivStartTime;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.llCarbon;
      LinearLayout llCarbon = ViewBindings.findChildViewById(rootView, id);
      if (llCarbon == null) {
        break missingId;
      }

      id = R.id.llParticipants;
      LinearLayout llParticipants = ViewBindings.findChildViewById(rootView, id);
      if (llParticipants == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.timeDividerDot;
      View timeDividerDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDividerDot == null) {
        break missingId;
      }

      id = R.id.tvParticipants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a QuateZoFlowLayout, even when all
      // nine children were found.
      return new TimeMemCarbonBinding((QuateZoFlowLayout) rootView, carbonText, ivParticipants, ivStartTime, llCarbon, llParticipants, llStartTime, timeDividerDot, tvParticipants, tvStartTime);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its
    // package-qualified name, so a missing timeDividerDot gives a message ending in
    // id/timeDividerDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
