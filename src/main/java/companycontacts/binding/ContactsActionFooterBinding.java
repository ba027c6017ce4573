/*
 * Binds the nine required child views of an action footer layout whose root is a RelativeLayout.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 * bind finds each child by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Only after every child is found does it cast the root and build
 * the instance, so getRoot can return the narrower RelativeLayout type.
 */
package companycontacts.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.companycontacts.R;

import androidx.viewbinding.ViewBindings;

public final class ContactsActionFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionButtonContainer;

  @NonNull
  public final RelativeLayout clContentContainer;

  @NonNull
  public final RelativeLayout footerSeparate;

  @NonNull
  public final ImageView ivCorp;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only way to build an instance, and it does so only with every view
   * present.
   */
  private ContactsActionFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionButtonContainer, @NonNull RelativeLayout clContentContainer,
      @NonNull RelativeLayout footerSeparate, @NonNull ImageView ivCorp, @NonNull ImageView ivFold,
      @NonNull CommonRedDotView redDot, @NonNull TextView tvActionButton, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.clContentContainer = clContentContainer;
    this.footerSeparate = footerSeparate;
    this.ivCorp = ivCorp;
    this.ivFold = ivFold;
    this.redDot = redDot;
    this.tvActionButton = tvActionButton;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsActionFooterBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block, so the exception names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.actionButtonContainer;
      // findChildViewById returns null instead of throwing when no view below rootView has this
      // id, which is why each result is tested.
      FrameLayout actionButtonContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.clContentContainer;
      RelativeLayout clContentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.footerSeparate;
      RelativeLayout footerSeparate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerSeparate == null) {
        break missingId;
      }

      id = R.id.ivCorp;
      ImageView ivCorp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCorp == null) {
        break missingId;
      }

      id = R.id.ivFold;
      ImageView ivFold = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.redDot;
      CommonRedDotView redDot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found. A root of another type with all the
      // children present passes every lookup and then fails here with a ClassCastException, not
      // the missing-view NullPointerException.
      return new ContactsActionFooterBinding((RelativeLayout) rootView, actionButtonContainer, clContentContainer,
          footerSeparate, ivCorp, ivFold, redDot, tvActionButton, tvCount, tvName);
    }
    // The message carries the resource name of the first missing id in lookup order, for example
    // ivFold if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
