/*
 * Gives typed access to an icon, a tip text, an upgrade button and a close icon that the
 * view_upgrade_guide layout places into a caller's parent. inflate attaches the layout to that
 * parent and binds against it, so the parent becomes the root. bind looks up the four IDs in order
 * and throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.professional.R;
import androidx.viewbinding.ViewBindings;

/** Binding of view_upgrade_guide, a merge layout whose views join the upgrade guide banner. */
public final class ArchListItem implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ImageView ivClose;

  private ArchListItem(@NonNull View rootView, @NonNull ImageView ivPayIcon, @NonNull TextView tvPayTip,
      @NonNull TextView btnUpgrade, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.tvPayTip = tvPayTip;
    this.btnUpgrade = btnUpgrade;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchListItem inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's views are attached to parent, and parent is then
    // bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_upgrade_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ArchListItem bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the missing view. For example, with
    // ivPayIcon present and tvPayTip absent, the error names tvPayTip and neither btnUpgrade nor
    // ivClose is searched.
    missingId: {
      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tvPayTip;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ArchListItem(rootView, ivPayIcon, tvPayTip, btnUpgrade, ivClose);
    }
    // Resolves the numeric ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
