package module.advertisements.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.module.advertisements.R;
import com.tencent.wemeet.module.advertisements.view.InmeetingAdvertisementView;

/**
 * ViewBinding class for {@link InmeetingAdvertisementView}.
 */
public final class InmeetingAdvertisementBinding implements ViewBinding {
  @NonNull
  private final InmeetingAdvertisementView root;

  /**
   * The binding holds two separate PAG views, this one for the advertisement and pendantPag for
   * the pendant.
   */
  @NonNull
  public final WemeetPAGView advertisementPag;

  @NonNull
  public final Space anchorContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView advertisementImage;

  @NonNull
  public final ImageView advertisementCloseButton;

  @NonNull
  public final ImageView pendantImage;

  @NonNull
  public final ImageView pendantCloseButton;

  @NonNull
  public final LinearLayout advertisementContainer;

  @NonNull
  public final WemeetPAGView pendantPag;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView logoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pendantLogoText;

  /**
   * Private so that instances come only from bind, which guarantees that every field is non-null.
   */
  private InmeetingAdvertisementBinding(@NonNull InmeetingAdvertisementView root,
      @NonNull WemeetPAGView advertisementPag, @NonNull Space anchorContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView advertisementImage,
      @NonNull ImageView advertisementCloseButton, @NonNull ImageView pendantImage,
      @NonNull ImageView pendantCloseButton, @NonNull LinearLayout advertisementContainer,
      @NonNull WemeetPAGView pendantPag, @NonNull Space space, @NonNull TextView actionText,
      @NonNull TextView logoText, @NonNull TextView titleText, @NonNull TextView pendantLogoText) {
    this.root = root;
    this.advertisementPag = advertisementPag;
    this.anchorContainer = anchorContainer;
    this.contentLayout = contentLayout;
    this.advertisementImage = advertisementImage;
    this.advertisementCloseButton = advertisementCloseButton;
    this.pendantImage = pendantImage;
    this.pendantCloseButton = pendantCloseButton;
    this.advertisementContainer = advertisementContainer;
    this.pendantPag = pendantPag;
    this.space = space;
    this.actionText = actionText;
    this.logoText = logoText;
    this.titleText = titleText;
    this.pendantLogoText = pendantLogoText;
  }

  @Override
  @NonNull
  public InmeetingAdvertisementView getRoot() {
    return root;
  }

  /**
   * Looks up each required child of rootView in a fixed order and throws on the first one that is
   * absent, so a layout missing several ids reports only the earliest in this sequence.
   */
  @NonNull
  public static InmeetingAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup below sets id before searching, so when control breaks out of this block id
    // always names the view that was not found.
    missingId: {
      id = R.id.advertisementPAGView;
      WemeetPAGView advertisementPag = ViewBindings.findChildViewById(rootView, id);
      if (advertisementPag == null) {
        break missingId;
      }

      id = R.id.anchorContainer;
      Space anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.clAdvertisementContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAdvertisement;
      ImageView advertisementImage = ViewBindings.findChildViewById(rootView, id);
      if (advertisementImage == null) {
        break missingId;
      }

      id = R.id.ivAdvertisementClose;
      ImageView advertisementCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (advertisementCloseButton == null) {
        break missingId;
      }

      id = R.id.ivPendant;
      ImageView pendantImage = ViewBindings.findChildViewById(rootView, id);
      if (pendantImage == null) {
        break missingId;
      }

      id = R.id.ivPendantClose;
      ImageView pendantCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pendantCloseButton == null) {
        break missingId;
      }

      id = R.id.llAdvertisementContainer;
      LinearLayout advertisementContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertisementContainer == null) {
        break missingId;
      }

      id = R.id.pendantPAGView;
      WemeetPAGView pendantPag = ViewBindings.findChildViewById(rootView, id);
      if (pendantPag == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementAction;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementLogoText;
      TextView logoText = ViewBindings.findChildViewById(rootView, id);
      if (logoText == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvPendantLogoText;
      TextView pendantLogoText = ViewBindings.findChildViewById(rootView, id);
      if (pendantLogoText == null) {
        break missingId;
      }

      // The cast assumes rootView is an InmeetingAdvertisementView; any other root type fails here
      // with ClassCastException after all children were found.
      return new InmeetingAdvertisementBinding((InmeetingAdvertisementView) rootView, advertisementPag,
          anchorContainer, contentLayout, advertisementImage, advertisementCloseButton,
          pendantImage, pendantCloseButton, advertisementContainer, pendantPag, space, actionText,
          logoText, titleText, pendantLogoText);
    }
    // Reached only through a break, meaning one lookup returned null; the resource name makes the
    // error message readable instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
