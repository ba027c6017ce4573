/*
 * Binds a PipIconView root to its two required children, an ImageView under R.id.iv and a TextView
 * under R.id.tv, and exposes them as final fields. The private constructor means bind is the only
 * way to get an instance, so both fields are non-null.
 */
package app.video.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.PipIconView;

public final class PipIconBinding implements ViewBinding {
  @NonNull
  private final PipIconView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private PipIconBinding(@NonNull PipIconView rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public PipIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static PipIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // id that failed; if R.id.iv is found but R.id.tv is not, the message names the tv resource.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a PipIconView, or this cast throws ClassCastException after both children
      // were found.
      return new PipIconBinding((PipIconView) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
