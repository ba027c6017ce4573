/*
 * Binds the network proxy settings screen: a NetworkProxyView root with a header, two nested
 * setting-item bindings, a loading button, four form inputs, a Group and two text views. bind
 * searches below the root for each id in order and wraps the two setting-item views with
 * SettingItemBinding.bind as it goes. It throws naming the first id it cannot find, and only when
 * all eleven are found does it cast the root and call the private constructor.
 */
package settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.activity.NetworkProxyView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton;
import com.tencent.wemeet.sdk.uikit.input.WmFormInputView;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class NetworkProxyBinding implements ViewBinding {
  /**
   * The rootView passed to bind, kept with its NetworkProxyView type.
   */
  @NonNull
  private final NetworkProxyView root;

  @NonNull
  public final HeaderView header;

  /**
   * Not a view but a nested binding built from the view with id layoutProxyProtocolType; the inner
   * views are reached through this binding.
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
  public final Group proxySettingGroup;

  @NonNull
  public final TextView proxyStatus;

  @NonNull
  public final TextView subTitleLabSetting;

  private NetworkProxyBinding(@NonNull NetworkProxyView rootView, @NonNull HeaderView header,
      @NonNull SettingItemBinding layoutProxyProtocolType,
      @NonNull SettingItemBinding layoutProxyType, @NonNull WmLoadingButton openProxyBtn,
      @NonNull WmFormInputView proxyInputIp, @NonNull WmFormInputView proxyInputPassword,
      @NonNull WmFormInputView proxyInputPort, @NonNull WmFormInputView proxyInputUsername,
      @NonNull Group proxySettingGroup, @NonNull TextView proxyStatus,
      @NonNull TextView subTitleLabSetting) {
    this.root = rootView;
    this.header = header;
    this.layoutProxyProtocolType = layoutProxyProtocolType;
    this.layoutProxyType = layoutProxyType;
    this.openProxyBtn = openProxyBtn;
    this.proxyInputIp = proxyInputIp;
    this.proxyInputPassword = proxyInputPassword;
    this.proxyInputPort = proxyInputPort;
    this.proxyInputUsername = proxyInputUsername;
    this.proxySettingGroup = proxySettingGroup;
    this.proxyStatus = proxyStatus;
    this.subTitleLabSetting = subTitleLabSetting;
  }

  @Override
  @NonNull
  public NetworkProxyView getRoot() {
    return root;
  }

  @NonNull
  public static NetworkProxyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The header is looked up under R.id.headerView, while its field keeps the shorter name
      // header, so the id and the field name differ.
      id = R.id.headerView;
      HeaderView header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutProxyProtocolType;
      // Typed as a plain View because it is only needed as input to SettingItemBinding.bind.
      View layoutProxyProtocolType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyProtocolType == null) {
        break missingId;
      }
      // Runs only after the null check, so SettingItemBinding.bind never receives null; anything
      // it throws leaves this method unchanged, and the remaining ids are not searched.
      SettingItemBinding binding_layoutProxyProtocolType = SettingItemBinding.bind(layoutProxyProtocolType);

      id = R.id.layoutProxyType;
      View layoutProxyType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutProxyType == null) {
        break missingId;
      }
      // Both setting items use the same binding class, but each gets its own instance tied to its
      // own view.
      SettingItemBinding binding_layoutProxyType = SettingItemBinding.bind(layoutProxyType);

      id = R.id.openProxyBtn;
      WmLoadingButton openProxyBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (openProxyBtn == null) {
        break missingId;
      }

      id = R.id.proxyInputIp;
      // The four inputs are checked in the order Ip, Password, Port, Username, so if Port and
      // Username are both missing the message names proxyInputPort.
      WmFormInputView proxyInputIp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxyInputIp == null) {
        break missingId;
      }

      id = R.id.proxyInputPassword;
      WmFormInputView proxyInputPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPassword == null) {
        break missingId;
      }

      id = R.id.proxyInputPort;
      WmFormInputView proxyInputPort = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxyInputPort == null) {
        break missingId;
      }

      id = R.id.proxyInputUsername;
      WmFormInputView proxyInputUsername = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxyInputUsername == null) {
        break missingId;
      }

      id = R.id.proxySettingGroup;
      Group proxySettingGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxySettingGroup == null) {
        break missingId;
      }

      id = R.id.proxyStatus;
      TextView proxyStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proxyStatus == null) {
        break missingId;
      }

      id = R.id.subTitleLabSetting;
      TextView subTitleLabSetting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabSetting == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the NetworkProxyView cast is the last step
      // that can fail.
      return new NetworkProxyBinding((NetworkProxyView) rootView, header,
          binding_layoutProxyProtocolType, binding_layoutProxyType, openProxyBtn, proxyInputIp,
          proxyInputPassword, proxyInputPort, proxyInputUsername, proxySettingGroup, proxyStatus,
          subTitleLabSetting);
    }
    // Only the break path gets here, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
