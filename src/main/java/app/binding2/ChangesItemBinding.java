/*
 * Keeps direct references to the three children of a layout with a ConstraintLayout root, so
 * callers avoid repeated id lookups. Instances come only from bind, which finds each child by id
 * under the given root and then either returns a fully populated binding or throws with the
 * resource name of the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class ChangesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changesDetail;

  @NonNull
  public final ImageView changesImage;

  @NonNull
  public final TextView changesTitle;

  private ChangesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changesDetail,
      @NonNull ImageView changesImage, @NonNull TextView changesTitle) {
    this.rootView = rootView;
    this.changesDetail = changesDetail;
    this.changesImage = changesImage;
    this.changesTitle = changesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if changesImage is absent, the block breaks with id
    // still equal to R.id.changesImage, and changesTitle is never searched.
    missingId: {
      id = R.id.changesDetail;
      TextView changesDetail = ViewBindings.findChildViewById(rootView, id);
      if (changesDetail == null) {
        break missingId;
      }

      id = R.id.changesImage;
      ImageView changesImage = ViewBindings.findChildViewById(rootView, id);
      if (changesImage == null) {
        break missingId;
      }

      id = R.id.changesTitle;
      TextView changesTitle = ViewBindings.findChildViewById(rootView, id);
      if (changesTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new ChangesItemBinding((ConstraintLayout) rootView, changesDetail, changesImage,
          changesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
