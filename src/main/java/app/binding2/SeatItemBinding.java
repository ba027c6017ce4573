/*
 * Binds an item rooted in a ConstraintLayout that holds two image views, two text views, a linear
 * layout and a ContentLoadingProgressBar. bind searches six ids in order beneath the given root.
 * It constructs the binding only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

public final class SeatItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final ImageView image;

  @NonNull public final LinearLayout seatLayout;

  @NonNull public final ContentLoadingProgressBar loadingProgress;

  @NonNull public final TextView imageName;

  /**
   * Declared as ImageView although its id is tvPayType. The lookup's result is assigned to an
   * ImageView, so the view carrying that id must be an ImageView or the assignment throws
   * ClassCastException.
   */
  @NonNull public final ImageView payTypeIcon;

  @NonNull public final TextView seatNumText;

  private SeatItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull LinearLayout seatLayout, @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull TextView imageName, @NonNull ImageView payTypeIcon,
      @NonNull TextView seatNumText) {
    this.root = root;
    this.image = image;
    this.seatLayout = seatLayout;
    this.loadingProgress = loadingProgress;
    this.imageName = imageName;
    this.payTypeIcon = payTypeIcon;
    this.seatNumText = seatNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeatItemBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the id that returned null. For example, if loadingProgress is
    // missing, the error names it, and tvImageName, tvPayType and tvSeatNum are never searched.
    missingId: {
      id = R.id.ivImage;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llSeat;
      LinearLayout seatLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ContentLoadingProgressBar loadingProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextView imageName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      ImageView payTypeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvSeatNum;
      TextView seatNumText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seatNumText == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new SeatItemBinding((ConstraintLayout) rootView, image, seatLayout, loadingProgress,
          imageName, payTypeIcon, seatNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
