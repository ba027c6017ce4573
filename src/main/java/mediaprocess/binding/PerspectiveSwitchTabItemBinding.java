/*
 * Wraps a tab item layout whose root is itself a TextView, so bind does no child lookups. inflate
 * creates the view detached, adds it to a parent on request, and bind casts it to TextView.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;

public final class PerspectiveSwitchTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PerspectiveSwitchTabItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PerspectiveSwitchTabItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a non-null root that is not a TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PerspectiveSwitchTabItemBinding((TextView) rootView);
  }

  @NonNull
  public static PerspectiveSwitchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerspectiveSwitchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.wm_media_process_perspective_switch_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
