/*
 * Binds eight child views of the layout profile_multiply_choice_red_dot_view to typed public
 * fields: an ImageView, a RedDotView, two CommonRedDotViews and three TextViews. inflate adds the
 * layout straight into a given parent and then passes that parent to bind, so the parent itself
 * becomes the binding's root. bind looks up each id in a fixed order and either builds the binding
 * with every view found or throws on the first missing one. All fields are final, so a returned
 * instance never changes which views it points at.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.components.reddot.RedDotView;
import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class MultiplyChoiceRedDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView arrowDesText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RedDotView redDot;

  @NonNull
  public final CommonRedDotView redDotIcon;

  @NonNull
  public final CommonRedDotView redDotRight;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the order in which bind finds the views, not the field order, so
   * arrowDesText comes after the three red-dot views; a change to either order must be matched at
   * the call in bind.
   */
  private MultiplyChoiceRedDotBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull RedDotView redDot, @NonNull CommonRedDotView redDotIcon,
      @NonNull CommonRedDotView redDotRight, @NonNull TextView arrowDesText,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.redDot = redDot;
    this.redDotIcon = redDotIcon;
    this.redDotRight = redDotRight;
    this.arrowDesText = arrowDesText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Returns the view passed to bind, which after inflate is the caller's parent, not a newly
   * created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplyChoiceRedDotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs or any view is
    // added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not needed
    // and bind can search parent for the ids.
    inflater.inflate(R.layout.profile_multiply_choice_red_dot_view, parent);
    return bind(parent);
  }

  /**
   * Creates no views, only finds them, so it also works on any existing tree that already holds
   * these ids.
   */
  @NonNull
  public static MultiplyChoiceRedDotBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // A view with this id but of another type fails the cast with ClassCastException, not with
      // the missing-view exception below.
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.redDot;
      RedDotView redDot = (RedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.redDotIcon;
      CommonRedDotView redDotIcon = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDotIcon == null) {
        break missingId;
      }

      id = R.id.redDotRight;
      CommonRedDotView redDotRight = (CommonRedDotView) ViewBindings.findChildViewById(rootView, id);
      if (redDotRight == null) {
        break missingId;
      }

      id = R.id.tvArrowDes;
      TextView arrowDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDesText == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MultiplyChoiceRedDotBinding(rootView, arrowImage, redDot, redDotIcon, redDotRight,
          arrowDesText, descriptionText, titleText);
    }
    // Reached only through a break, so id still holds the first id not found. For example, if
    // ivArrow is found but redDot is not, the message names redDot; getResourceName gives it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
