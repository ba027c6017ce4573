/*
 * Binds a DocsIconView root to its three required children: an icon image, a name text and a
 * second image for the new icon. bind looks them up in order iv, nameTV, newIcon and returns a
 * binding once all three are found. Otherwise it throws a NullPointerException naming the first id
 * that is missing.
 */
package app.docs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocsIconView;

import androidx.viewbinding.ViewBindings;

public final class DocsIconViewBinding implements ViewBinding {
  @NonNull
  private final DocsIconView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView newIconView;

  private DocsIconViewBinding(@NonNull DocsIconView rootView, @NonNull ImageView iconView,
      @NonNull TextView nameView, @NonNull ImageView newIconView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.newIconView = newIconView;
  }

  @Override
  @NonNull
  public DocsIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsIconViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Each lookup sets id first; for example, with only newIcon absent, the first two succeed
      // and id ends as R.id.newIcon for the message.
      id = R.id.iv;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIconView = ViewBindings.findChildViewById(rootView, id);
      if (newIconView == null) {
        break missingId;
      }

      // The public fields point straight at views inside the layout, and a root that is not a
      // DocsIconView throws ClassCastException.
      return new DocsIconViewBinding((DocsIconView) rootView, iconView, nameView, newIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
