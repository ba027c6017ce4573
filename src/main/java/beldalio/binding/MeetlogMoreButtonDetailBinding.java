/*
 * Wraps a layout whose root is a single ConstraintLayout and exposes that root twice, through
 * getRoot() and the public layout field, which always hold the same object. inflate builds the
 * view and hands it to bind, which only checks and casts the root.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

public final class MeetlogMoreButtonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private MeetlogMoreButtonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetlogMoreButtonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params while the view is
    // added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.wm_quick_record_meetlog_more_button_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetlogMoreButtonDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    return new MeetlogMoreButtonDetailBinding((ConstraintLayout) rootView, layout);
  }
}
