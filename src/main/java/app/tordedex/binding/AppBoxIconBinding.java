/*
 * Turns an already inflated app box icon view into a holder of its icon, red dot and label views,
 * which bind finds by id once and keeps as final fields.
 */
package app.tordedex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.tordedex.R;
import com.tencent.wemeet.module.tordedex.view.AiTordeDexAppBoxIconView;

/**
 * Holds the views of an app box icon; the root must itself be an AiTordeDexAppBoxIconView, as
 * bind casts it without a check.
 */
public final class AppBoxIconBinding implements ViewBinding {
  @NonNull
  private final AiTordeDexAppBoxIconView root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final TextView text;

  private AppBoxIconBinding(@NonNull AiTordeDexAppBoxIconView root, @NonNull ImageView icon,
      @NonNull CommonRedDotView redDot, @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.redDot = redDot;
    this.text = text;
  }

  @Override
  @NonNull
  public AiTordeDexAppBoxIconView getRoot() {
    return root;
  }

  @NonNull
  public static AppBoxIconBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, iv then redDot then tv. The first absent one breaks out
    // with id still holding its value, and the code after the block turns that id into a resource
    // name for the NullPointerException message.
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This line is reached only after all three children are found, so with both a missing child
      // and a root of another type, the missing-view error is the one thrown.
      return new AppBoxIconBinding((AiTordeDexAppBoxIconView) rootView, icon, redDot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
