/*
 * Binds the five views of the text box layout, an edit text, an indicator image, its container and
 * two text views, into final fields. inflate attaches the layout to a required parent and passes
 * the parent to bind. bind builds the binding only when every ID resolves and otherwise throws for
 * the first ID that does not.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import androidx.viewbinding.ViewBindings;

public final class TextboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all five lookups came back non-null; tvHintText and tvTitle share
   * a type, so their order must match that call.
   */
  private TextboxBinding(@NonNull View rootView, @NonNull EditText etText,
      @NonNull AppCompatImageView ivIndicator, @NonNull ConstraintLayout layoutInput,
      @NonNull TextView tvHintText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivIndicator = ivIndicator;
    this.layoutInput = layoutInput;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
    // Null is refused because the views must be attached to a real group for bind to find them.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_textbox, root);
    return bind(root);
  }

  @NonNull
  public static TextboxBinding bind(@NonNull View rootView) {
    int id;
    // The order etText, ivIndicator, layoutInput, tvHintText, tvTitle decides which ID is
    // reported: with ivIndicator and tvTitle both absent, the message names ivIndicator.
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TextboxBinding(rootView, etText, ivIndicator, layoutInput, tvHintText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
