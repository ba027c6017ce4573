/*
 * Wraps a layout of two divider views and a text view. inflate adds the layout's views directly to
 * the given parent, so the parent itself becomes the binding's root. bind then looks the three
 * views up beneath that root and wraps each divider in a DividerBinding. Every lookup must
 * succeed, or bind throws.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class BorderlessWhiteButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DividerBinding bottomDivider;

  @NonNull
  public final DividerBinding topDivider;

  @NonNull
  public final TextView content;

  private BorderlessWhiteButtonBinding(@NonNull View rootView,
      @NonNull DividerBinding bottomDivider, @NonNull DividerBinding topDivider,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderlessWhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and its return value is dropped,
    // so bind must search parent rather than a separate inflated view.
    inflater.inflate(R.layout.wm_view_borderless_white_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static BorderlessWhiteButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID. For
    // example, if bottomDivider is found but topDivider is not, the exception names
    // R.id.topDivider.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // DividerBinding.bind only wraps the found view, so nothing further can fail at this step.
      DividerBinding binding_bottomDivider = DividerBinding.bind(bottomDivider);

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      DividerBinding binding_topDivider = DividerBinding.bind(topDivider);

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new BorderlessWhiteButtonBinding(rootView, binding_bottomDivider, binding_topDivider,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
