/*
 * Binds a guide tip layout with an arrow, a close button, a content text and an inner tips
 * container. Only bind is offered, so the caller supplies an inflated LinearLayout root. Three
 * child lookups run, then the root cast, then the last lookup. A failed lookup throws with the
 * missing ID.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;

public final class GuideTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  /**
   * Holds the same object as rootView, so getRoot and tipsContainer return one LinearLayout.
   */
  @NonNull
  public final LinearLayout tipsContainer;

  /**
   * Separate from the root: it is found by ID among the root's descendants.
   */
  @NonNull
  public final LinearLayout tipsRoot;

  private GuideTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull ImageView closeButton, @NonNull TextView contentText,
      @NonNull LinearLayout tipsContainer, @NonNull LinearLayout tipsRoot) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.tipsContainer = tipsContainer;
    this.tipsRoot = tipsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideTipsArrow;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.guideTipsClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideTipsContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the arrow, close and content children are found.
      LinearLayout tipsContainer = (LinearLayout) rootView;

      id = R.id.guideTipsRoot;
      LinearLayout tipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (tipsRoot == null) {
        break missingId;
      }

      return new GuideTipsBinding((LinearLayout) rootView, arrowView, closeButton, contentText,
          tipsContainer, tipsRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
