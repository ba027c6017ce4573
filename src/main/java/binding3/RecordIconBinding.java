/*
 * Binds the record icon layout, rooted at a RecordIconView, to its image, texts, new-badge image
 * and red dot. bind resolves five required children by ID in order and returns a binding only when
 * all exist. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.RecordIconView;
import androidx.viewbinding.ViewBindings;

public final class RecordIconBinding implements ViewBinding {
  @NonNull
  private final RecordIconView rootView;

  /**
   * Bound from the ID iv.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView limitFreeTv;

  /**
   * Bound from nameTV.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView newIcon;

  /**
   * Bound from recordRedDot, so that view must be a CommonRedDotView in the layout.
   */
  @NonNull
  public final CommonRedDotView redDot;

  private RecordIconBinding(@NonNull RecordIconView rootView, @NonNull ImageView icon,
      @NonNull TextView limitFreeTv, @NonNull TextView nameText, @NonNull ImageView newIcon,
      @NonNull CommonRedDotView redDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.limitFreeTv = limitFreeTv;
    this.nameText = nameText;
    this.newIcon = newIcon;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public RecordIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordIconBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.recordRedDot;
      // A null here also skips the cast below, so the NullPointerException is raised instead of a
      // cast failure.
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of another type throws
      // ClassCastException only when all children are present.
      return new RecordIconBinding((RecordIconView) rootView, icon, limitFreeTv, nameText, newIcon,
          redDot);
    }
    // The resource name makes the exception name the missing view, for example an absent
    // redDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
