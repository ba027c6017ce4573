/*
 * Binds the settings network detector layout: inflate builds the view tree, and bind finds its
 * thirteen required children by id. It fails with the name of the first child that is missing. The
 * binding only holds references and sets no view state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class NetworkDetectorViewBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; every other field was found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View detectButton;

  @NonNull
  public final TextView detectButtonText;

  @NonNull
  public final TextView detectDesc;

  @NonNull
  public final View detectLayout;

  @NonNull
  public final View detectLoading;

  @NonNull
  public final TextView detectTitle;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView redetectButton;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final View resultLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView resultTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private NetworkDetectorViewBinding(@NonNull View rootView, @NonNull View detectButton, @NonNull TextView detectButtonText, @NonNull TextView detectDesc, @NonNull View detectLayout, @NonNull View detectLoading, @NonNull TextView detectTitle, @NonNull HeaderView headerView, @NonNull TextView redetectButton, @NonNull TextView resultDesc, @NonNull ImageView resultIcon, @NonNull View resultLayout, @NonNull RecyclerView resultList, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.detectButton = detectButton;
    this.detectButtonText = detectButtonText;
    this.detectDesc = detectDesc;
    this.detectLayout = detectLayout;
    this.detectLoading = detectLoading;
    this.detectTitle = detectTitle;
    this.headerView = headerView;
    this.redetectButton = redetectButton;
    this.resultDesc = resultDesc;
    this.resultIcon = resultIcon;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkDetectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDetectorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root itself when asked, so bind gets the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.settings_activity_setting_network_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkDetectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found; views are checked in field order, and later ones are never searched.
    missingId: {
      id = R.id.detectButton;
      // findChildViewById searches the root's descendants. Its generic result is cast on
      // assignment, so a view of another type under this id throws ClassCastException.
      View detectButton = ViewBindings.findChildViewById(rootView, id);
      if (detectButton == null) {
        break missingId;
      }

      id = R.id.detectButtonText;
      TextView detectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (detectButtonText == null) {
        break missingId;
      }

      id = R.id.detectDesc;
      TextView detectDesc = ViewBindings.findChildViewById(rootView, id);
      if (detectDesc == null) {
        break missingId;
      }

      id = R.id.detectLayout;
      View detectLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectLayout == null) {
        break missingId;
      }

      id = R.id.detectLoading;
      View detectLoading = ViewBindings.findChildViewById(rootView, id);
      if (detectLoading == null) {
        break missingId;
      }

      id = R.id.detectTitle;
      TextView detectTitle = ViewBindings.findChildViewById(rootView, id);
      if (detectTitle == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.redetectButton;
      TextView redetectButton = ViewBindings.findChildViewById(rootView, id);
      if (redetectButton == null) {
        break missingId;
      }

      id = R.id.resultDesc;
      TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      View resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new NetworkDetectorViewBinding(rootView, detectButton, detectButtonText, detectDesc, detectLayout, detectLoading, detectTitle, headerView, redetectButton, resultDesc, resultIcon, resultLayout, resultList, resultTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
