/*
 * Binds an existing view whose root is a RelativeLayout and which contains one required text view,
 * tvPlainText; there is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PlainTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView plainText;

  private PlainTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView plainText) {
    this.rootView = rootView;
    this.plainText = plainText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.tvPlainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      // The cast comes after the text view is found, so a missing tvPlainText is reported before a
      // wrong root type could throw ClassCastException.
      return new PlainTextBinding((RelativeLayout) rootView, plainText);
    }
    // Names the missing resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
