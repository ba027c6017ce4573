/*
 * Inflates two icon ImageViews into a caller-supplied parent and keeps references to them. inflate
 * attaches the layout's content to parent and binds against parent, so getRoot returns that parent
 * rather than a new view. bind used alone accepts any view that already contains both ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the views for this layout.
 */
public final class NicknameIconsBinding implements ViewBinding {
  /**
   * After inflate, this is the parent that was passed in; after a direct bind call, it is that
   * call's argument.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView memberFocusIcon;

  @NonNull
  public final ImageView memberNetworkQuality;

  private NicknameIconsBinding(@NonNull View root, @NonNull ImageView memberFocusIcon,
      @NonNull ImageView memberNetworkQuality) {
    this.root = root;
    this.memberFocusIcon = memberFocusIcon;
    this.memberNetworkQuality = memberNetworkQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NicknameIconsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This check fails first, with the message
    // "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, which is why bind runs on parent and not on the
    // returned view.
    inflater.inflate(R.layout.icons_after_nickname_content, parent);
    return bind(parent);
  }

  @NonNull
  public static NicknameIconsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.memberFocusIcon;
      ImageView memberFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberFocusIcon == null) {
        break missingId;
      }

      id = R.id.memberNetworkQuality;
      ImageView memberNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (memberNetworkQuality == null) {
        break missingId;
      }

      // No cast is made, so the root is stored as a plain View and any container holding both ids
      // binds.
      return new NicknameIconsBinding(rootView, memberFocusIcon, memberNetworkQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
