/*
 * Binds the two children of a SafetyIconView layout, an ImageView and a TextView, and exposes the
 * root with its own type. bind finds both by ID, throws with the resource name of the first one
 * missing, and only then casts the root.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.SafetyIconView;

import androidx.viewbinding.ViewBindings;

public final class SafetyIconBinding implements ViewBinding {
  @NonNull
  private final SafetyIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView text;

  private SafetyIconBinding(@NonNull SafetyIconView rootView, @NonNull ImageView iv,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iv = iv;
    this.text = text;
  }

  @Override
  @NonNull
  public SafetyIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static SafetyIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a SafetyIconView
      // fails with ClassCastException, not with the missing-view error.
      return new SafetyIconBinding((SafetyIconView) rootView, iv, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
