/*
 * Binds a hot word item layout whose root is a CardView holding a single TextView label. inflate
 * produces the card, and bind checks that the label is present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.caption.R;
import androidx.viewbinding.ViewBindings;

public final class HotWordItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textLabel;

  private HotWordItemBinding(@NonNull CardView rootView, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater discards the card's own layout_ attributes. Pass a parent to
    // the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Only the label is required. The cast throws ClassCastException if the root is not a
      // CardView.
      return new HotWordItemBinding((CardView) rootView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
