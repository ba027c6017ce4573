/*
 * View binding for the network proxy screen. inflate builds the layout, optionally attaches it to
 * the parent, and passes it to bind. bind finds ten children by id in field order and wraps the
 * two included setting rows in their own SettingItemBinding. It throws on the first id that is
 * absent, and the root itself must be a NetworkProxyView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.proxy.R;
import com.tencent.wemeet.module.proxy.activity.NetworkProxyView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;
import uikit.binding.SettingItemBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNetworkProxyBinding implements ViewBinding {
  @NonNull
  private final NetworkProxyView rootView;

  /**
   * A ConstraintLayout Group, which changes the visibility of all the views it references
   * together.
   */
  @NonNull
  public final Group groupProxySetting;

  @NonNull
  public final HeaderView headerView;

  /**
   * Binding of an included setting row rather than a view; layoutProxyType below is a second row
   * of the same layout.
   */
  @NonNull
  public final SettingItemBinding layoutProxyProtocolType;

  @NonNull
  public final SettingItemBinding layoutProxyType;

  @NonNull
  public final WmLoadingButton openProxyBtn;

  @NonNull
  public final WmFormInputView proxyInputIp;

  @NonNull
  public final WmFormInputView proxyInputPassword;

  @NonNull
  public final WmFormInputView proxyInputPort;

  @NonNull
  public final WmFormInputView proxyInputUsername;

  @NonNull
  public final TextView tvSettingMode;

  @NonNull
  public final TextView tvStatus;

  private ActivityNetworkProxyBinding(@NonNull NetworkProxyView rootView, @NonNull Group groupProxySetting, @NonNull HeaderView headerView, @NonNull SettingItemBinding layoutProxyProtocolType, @NonNull SettingItemBinding layoutProxyType, @NonNull WmLoadingButton openProxyBtn, @NonNull WmFormInputView proxyInputIp, @NonNull WmFormInputView proxyInputPassword, @NonNull WmFormInputView proxyInputPort, @NonNull WmFormInputView proxyInputUsername, @NonNull TextView tvSettingMode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.groupProxySetting = groupProxySetting;
    this.headerView = headerView;
    this.layoutProxyProtocolType = layoutProxyProtocolType;
    this.layoutProxyType = layoutProxyType;
    this.openProxyBtn = openProxyBtn;
    this.proxyInputIp = proxyInputIp;
    this.proxyInputPassword = proxyInputPassword;
    this.proxyInputPort = proxyInputPort;
    this.proxyInputUsername = proxyInputUsername;
    this.tvSettingMode = tvSettingMode;
    this.tvStatus = tvStatus;
  }

  /**
   * Typed as NetworkProxyView, so callers need no cast.
   */
  @Override
  @NonNull
  public NetworkProxyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_network_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkProxyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves the missing view's id here.
    int id;
    missingId: {
      // Lookups follow field order, so the group is checked first.
      id = R.id.groupProxySetting;
      Group groupProxySetting = ViewBindings.findChildViewById(rootView, id);
      if (groupProxySetting == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutProxyProtocolType;
      // Looked up as a plain View, because the id marks the root of the included row, which the
      // nested binding then wraps.
      View layoutProxyProtocolType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyProtocolType == null) {
        break missingId;
      }
      // Only reached once the row's root was found; the nested binding is built from that root.
      SettingItemBinding binding_layoutProxyProtocolType = SettingItemBinding.bind(layoutProxyProtocolType);

      id = R.id.layoutProxyType;
      View layoutProxyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyType == null) {
        break missingId;
      }
      // The second row is wrapped the same way from its own root.
      SettingItemBinding binding_layoutProxyType = SettingItemBinding.bind(layoutProxyType);

      id = R.id.openProxyBtn;
      WmLoadingButton openProxyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openProxyBtn == null) {
        break missingId;
      }

      // Each of the four form inputs is required, so a layout lacking any one of them fails bind.
      id = R.id.proxyInputIp;
      WmFormInputView proxyInputIp = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputIp == null) {
        break missingId;
      }

      id = R.id.proxyInputPassword;
      WmFormInputView proxyInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPassword == null) {
        break missingId;
      }

      id = R.id.proxyInputPort;
      WmFormInputView proxyInputPort = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPort == null) {
        break missingId;
      }

      id = R.id.proxyInputUsername;
      WmFormInputView proxyInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (proxyInputUsername == null) {
        break missingId;
      }

      id = R.id.tvSettingMode;
      TextView tvSettingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to NetworkProxyView throws if the layout's root is another type.
      return new ActivityNetworkProxyBinding((NetworkProxyView) rootView, groupProxySetting, headerView, binding_layoutProxyProtocolType, binding_layoutProxyType, openProxyBtn, proxyInputIp, proxyInputPassword, proxyInputPort, proxyInputUsername, tvSettingMode, tvStatus);
    }
    // Reports the first missing id in lookup order. With both headerView and tvStatus absent, the
    // message names headerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so a caller that catches
    // it can see which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
