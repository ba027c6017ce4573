/*
 * Binds the hint variant of the meeting type item, which holds a title and a hint description
 * text. bind requires both under the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

public final class ItemMeetingTypeSelectHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hintDescTv;

  /**
   * Uses the same tvTypeTitle id name as the selection item layout, but this field is resolved
   * only within this binding's own root.
   */
  @NonNull
  public final TextView tvTypeTitle;

  private ItemMeetingTypeSelectHintBinding(@NonNull View rootView, @NonNull TextView hintDescTv, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.hintDescTv = hintDescTv;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingTypeSelectHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingTypeSelectHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is attached only by the explicit addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_type_select_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingTypeSelectHintBinding bind(@NonNull View rootView) {
    int id;
    // hintDescTv is checked before tvTypeTitle, so it is the one reported when both are missing.
    // Success requires both to be non-null.
    missingId: {
      id = R.id.hintDescTv;
      TextView hintDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDescTv == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemMeetingTypeSelectHintBinding(rootView, hintDescTv, tvTypeTitle);
    }
    // Runs only after a break and turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
