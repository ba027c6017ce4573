/*
 * Binds the in-meeting advertisement view to the fourteen child views it must contain, looking
 * each one up by id once so callers can use typed fields instead of repeated lookups. bind takes a
 * root view that already exists and must be an InmeetingAdvertisementView, checks the children in
 * a fixed order, and either returns a binding holding all of them or throws an exception naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * a binding's references never change after bind returns.
 */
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
  /**
   * Typed as InmeetingAdvertisementView instead of View, so getRoot gives callers the custom view
   * without a cast.
   */
  @NonNull
  private final InmeetingAdvertisementView root;

  /**
   * The binding holds two separate PAG views, this one for the advertisement and pendantPAGView for
   * the pendant.
   */
  @NonNull
  public final WemeetPAGView advertisementPAGView;

  @NonNull
  public final Space anchorContainer;

  @NonNull
  public final ConstraintLayout clAdvertisementContent;

  @NonNull
  public final ImageView ivAdvertisement;

  @NonNull
  public final ImageView ivAdvertisementClose;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivPendantClose;

  @NonNull
  public final LinearLayout llAdvertisementContainer;

  @NonNull
  public final WemeetPAGView pendantPAGView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAdvertisementAction;

  @NonNull
  public final TextView tvAdvertisementLogoText;

  @NonNull
  public final TextView tvAdvertisementTitle;

  @NonNull
  public final TextView tvPendantLogoText;

  /**
   * Only stores the views it receives; bind is the sole caller and has already checked that none
   * of them is null.
   */
  private InmeetingAdvertisementBinding(@NonNull InmeetingAdvertisementView root,
      @NonNull WemeetPAGView advertisementPAGView, @NonNull Space anchorContainer,
      @NonNull ConstraintLayout clAdvertisementContent, @NonNull ImageView ivAdvertisement,
      @NonNull ImageView ivAdvertisementClose, @NonNull ImageView ivPendant,
      @NonNull ImageView ivPendantClose, @NonNull LinearLayout llAdvertisementContainer,
      @NonNull WemeetPAGView pendantPAGView, @NonNull Space space, @NonNull TextView tvAdvertisementAction,
      @NonNull TextView tvAdvertisementLogoText, @NonNull TextView tvAdvertisementTitle, @NonNull TextView tvPendantLogoText) {
    this.root = root;
    this.advertisementPAGView = advertisementPAGView;
    this.anchorContainer = anchorContainer;
    this.clAdvertisementContent = clAdvertisementContent;
    this.ivAdvertisement = ivAdvertisement;
    this.ivAdvertisementClose = ivAdvertisementClose;
    this.ivPendant = ivPendant;
    this.ivPendantClose = ivPendantClose;
    this.llAdvertisementContainer = llAdvertisementContainer;
    this.pendantPAGView = pendantPAGView;
    this.space = space;
    this.tvAdvertisementAction = tvAdvertisementAction;
    this.tvAdvertisementLogoText = tvAdvertisementLogoText;
    this.tvAdvertisementTitle = tvAdvertisementTitle;
    this.tvPendantLogoText = tvPendantLogoText;
  }

  /**
   * The covariant return type narrows ViewBinding's View to the custom root type.
   */
  @Override
  @NonNull
  public InmeetingAdvertisementView getRoot() {
    return root;
  }

  /**
   * bind is the only factory here, and it needs a view that has already been built. It creates
   * nothing; it only finds existing children.
   */
  @NonNull
  public static InmeetingAdvertisementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if both ivPendant
      // and ivPendantClose are absent, the error names only ivPendant, and ivPendantClose is never
      // checked.
      id = R.id.advertisementPAGView;
      WemeetPAGView advertisementPAGView = ViewBindings.findChildViewById(rootView, id);
      if (advertisementPAGView == null) {
        break missingId;
      }

      id = R.id.anchorContainer;
      Space anchorContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.clAdvertisementContent;
      ConstraintLayout clAdvertisementContent = ViewBindings.findChildViewById(rootView, id);
      if (clAdvertisementContent == null) {
        break missingId;
      }

      id = R.id.ivAdvertisement;
      ImageView ivAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisement == null) {
        break missingId;
      }

      id = R.id.ivAdvertisementClose;
      ImageView ivAdvertisementClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisementClose == null) {
        break missingId;
      }

      id = R.id.ivPendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.ivPendantClose;
      ImageView ivPendantClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPendantClose == null) {
        break missingId;
      }

      id = R.id.llAdvertisementContainer;
      LinearLayout llAdvertisementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdvertisementContainer == null) {
        break missingId;
      }

      id = R.id.pendantPAGView;
      WemeetPAGView pendantPAGView = ViewBindings.findChildViewById(rootView, id);
      if (pendantPAGView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementAction;
      TextView tvAdvertisementAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementAction == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementLogoText;
      TextView tvAdvertisementLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementLogoText == null) {
        break missingId;
      }

      id = R.id.tvAdvertisementTitle;
      TextView tvAdvertisementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisementTitle == null) {
        break missingId;
      }

      // This is the last required child. Passing this check means all fourteen lookups returned a
      // view.
      id = R.id.tvPendantLogoText;
      TextView tvPendantLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPendantLogoText == null) {
        break missingId;
      }

      // The cast sets a precondition: a rootView of any other class throws ClassCastException
      // here, even when every child was found.
      return new InmeetingAdvertisementBinding((InmeetingAdvertisementView) rootView, advertisementPAGView,
          anchorContainer, clAdvertisementContent, ivAdvertisement, ivAdvertisementClose,
          ivPendant, ivPendantClose, llAdvertisementContainer, pendantPAGView, space, tvAdvertisementAction,
          tvAdvertisementLogoText, tvAdvertisementTitle, tvPendantLogoText);
    }
    // The code reaches this point only through a break. id still holds the failed lookup's id,
    // which turns into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
