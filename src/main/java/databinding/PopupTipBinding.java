/*
 * Binds the single TextView of the wm_caption_popup_window_tips layout, either by inflating the
 * layout through inflate or by working on an existing root through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import androidx.viewbinding.ViewBindings;

public final class PopupTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textLabel;

  private PopupTipBinding(@NonNull View rootView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached; the caller places getRoot itself.
   */
  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if requested, happens in the next
    // step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.wm_caption_popup_window_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold textLabel's id when the exception is thrown, so the
    // message always names that view.
    int id;
    missingId: {
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new PopupTipBinding(rootView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
