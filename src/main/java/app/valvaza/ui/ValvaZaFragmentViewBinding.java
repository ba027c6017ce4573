/*
 * Binds the fragment layout, a ConstraintLayout root holding a RecyclerView. inflate always
 * creates the views unattached and adds them to parent only on request. bind then checks for the
 * RecyclerView and throws, naming its id, when it is absent.
 */
package app.valvaza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.meetingdashboard.R;

import androidx.viewbinding.ViewBindings;

public final class ValvaZaFragmentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView valvaZaContainer;

  private ValvaZaFragmentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView valvaZaContainer) {
    this.rootView = rootView;
    this.valvaZaContainer = valvaZaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValvaZaFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent's layout parameters be applied to root without
    // attaching it yet. Attaching happens below, so the new root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.wm_meeting_dashboard_fragment_view, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but calling with attachToParent true and a null parent ends in a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValvaZaFragmentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valvaZaContainer;
      RecyclerView valvaZaContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valvaZaContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ValvaZaFragmentViewBinding((ConstraintLayout) rootView,
          valvaZaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
