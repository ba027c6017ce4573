/*
 * Binds the operating banner view to its two required children, a close button and a banner image.
 * bind takes an existing root that must be an OperatingBannerView, looks up the close button first
 * and then the image, and either returns a binding with both views or throws an exception naming
 * the first missing id.
 */
package module.advertisements.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.advertisements.R;
import com.tencent.wemeet.module.advertisements.view.OperatingBannerView;

/**
 * ViewBinding class for {@link OperatingBannerView}.
 */
public final class OperatingBannerBinding implements ViewBinding {
  @NonNull
  private final OperatingBannerView root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView bannerImage;

  private OperatingBannerBinding(@NonNull OperatingBannerView root,
      @NonNull ImageView closeButton, @NonNull ImageView bannerImage) {
    this.root = root;
    this.closeButton = closeButton;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public OperatingBannerView getRoot() {
    return root;
  }

  @NonNull
  public static OperatingBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labeled block: a failed lookup breaks out with id set to the missing view's id. If
    // btnCloseBanner is absent, imgBanner is never looked up and the error names only
    // btnCloseBanner.
    missingId: {
      id = R.id.btnCloseBanner;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast requires rootView to be an OperatingBannerView; any other class throws
      // ClassCastException even when both children were found.
      return new OperatingBannerBinding((OperatingBannerView) rootView, closeButton, bannerImage);
    }
    // Reached only on a break. getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
