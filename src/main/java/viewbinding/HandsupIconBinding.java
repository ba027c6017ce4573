/*
 * Binds a HandsupIconView root to its icon image and name text, both found by ID under the root.
 * bind returns a complete binding or throws an exception that names the first missing ID.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.handsup.view.HandsupIconView;
import com.tencent.wemeet.module.member.R;

import androidx.viewbinding.ViewBindings;

public final class HandsupIconBinding implements ViewBinding {
  @NonNull
  private final HandsupIconView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  private HandsupIconBinding(@NonNull HandsupIconView rootView, @NonNull ImageView icon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public HandsupIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandsupIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is called icon but reads ID iv, and nameText reads nameTV, so renaming a field
      // here does not change which layout element is read.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must itself be a HandsupIconView, or this cast throws ClassCastException after
      // both lookups succeed.
      return new HandsupIconBinding((HandsupIconView) rootView, icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
