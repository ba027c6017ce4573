/*
 * Binds the six views of the text field layout, an edit text, its container, a divider and three
 * text views, into final fields. inflate attaches the layout to a required parent and calls bind
 * with that parent. bind finds each child by ID, in alphabetical order of the ID names, and throws
 * naming the first that is absent.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.WMDivider;
import androidx.viewbinding.ViewBindings;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final WMDivider textFieldDivider;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three TextView parameters sit side by side, so their order here must match the call in bind or
   * the three text fields swap without a compile error.
   */
  private TextFieldBinding(@NonNull View rootView, @NonNull EditText etText,
      @NonNull ConstraintLayout layoutInput, @NonNull WMDivider textFieldDivider,
      @NonNull TextView tvHintText, @NonNull TextView tvTextLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.layoutInput = layoutInput;
    this.textFieldDivider = textFieldDivider;
    this.tvHintText = tvHintText;
    this.tvTextLength = tvTextLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // A null parent is rejected because the views are attached to it and bind searches it.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_textfield, root);
    return bind(root);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      ConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // The XML ID text_field_divider is held in the camel-case field textFieldDivider, so an
      // absent divider is reported under its XML name.
      id = R.id.text_field_divider;
      WMDivider textFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (textFieldDivider == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTextLength;
      TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TextFieldBinding(rootView, etText, layoutInput, textFieldDivider,
          tvHintText, tvTextLength, tvTitle);
    }
    // The message uses the resource name of the ID that failed, such as the entry tvTextLength,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
