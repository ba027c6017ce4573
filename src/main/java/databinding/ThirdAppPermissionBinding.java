/*
 * Binds the layout_show_bot_pull_stream_dialog layout from this module's resources to seven
 * required children: two TextViews with btn ids, an ImageView and four more TextViews. inflate
 * creates the tree and passes its root to bind. bind finds the ids in field order and builds the
 * binding only when all seven are present; otherwise it throws a NullPointerException naming the
 * first missing one. The root is kept as a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.webview.R;
import androidx.viewbinding.ViewBindings;

public final class ThirdAppPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * btnNegative and btnPositive are typed as TextView, so only TextView methods are available on
   * them without a cast.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all seven lookups returned views.
   */
  private ThirdAppPermissionBinding(@NonNull View rootView, @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdAppPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource inflated is layout_show_bot_pull_stream_dialog; false keeps the inflater from
    // attaching, so root is that layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_show_bot_pull_stream_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdAppPermissionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThirdAppPermissionBinding(rootView, btnNegative, btnPositive, ivAppIcon, tvAppName, tvContent, tvDesc, tvTitle);
    }
    // Example: with btnNegative and btnPositive found and ivAppIcon missing, id is R.id.ivAppIcon
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
