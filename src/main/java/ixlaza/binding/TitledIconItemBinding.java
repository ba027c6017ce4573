/*
 * Binds an item with a title, an icon and content text in a LinearLayout root that is also exposed
 * as container. bind checks the content and the icon, casts the root, then checks the title. The
 * resource name of the first missing view goes into the NullPointerException.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class TitledIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  /**
   * content and title are both TextView, so their positions in the call from bind must match this
   * signature.
   */
  private TitledIconItemBinding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitledIconItemBinding bind(@NonNull View rootView) {
    // id keeps the id being checked, so a break reports content, icon or title precisely.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the content and icon lookups, so a root that is not a LinearLayout
      // fails here only once both children were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitledIconItemBinding((LinearLayout) rootView, content, icon, container, title);
    }
    // Only the first absent id in the order content, icon, title is named, even if more are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
