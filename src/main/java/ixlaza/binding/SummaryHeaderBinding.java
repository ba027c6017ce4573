/*
 * Binds a header row with an arrow, description, number, tag and title inside a LinearLayout root
 * that is also exposed as container. It is used on its own or through SummaryCellBinding, which
 * passes in the cellHeader view. bind checks the arrow and description, then casts the root, then
 * checks the number, tag and title. The first missing one is thrown with its resource name.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class SummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * desc, number, tag and title are all TextView, so bind must pass them in exactly this order or
   * they go into the wrong fields without a compile error.
   */
  private SummaryHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView arrow,
      @NonNull TextView desc, @NonNull LinearLayout container, @NonNull TextView number,
      @NonNull TextView tag, @NonNull TextView title) {
    this.root = root;
    this.arrow = arrow;
    this.desc = desc;
    this.container = container;
    this.number = number;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SummaryHeaderBinding bind(@NonNull View rootView) {
    // id holds the resource of the lookup in progress, so the exception names the first absent
    // child.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.headerArrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.headerDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing arrow or description is reported before a wrong
      // root type, but number, tag and title are checked only after the cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.headerNumber;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.headerTag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SummaryHeaderBinding((LinearLayout) rootView, arrow, desc, container, number, tag,
          title);
    }
    // When reached through SummaryCellBinding, this exception comes out of that class's bind
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
