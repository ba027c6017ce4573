/*
 * Binds the wx_binding_confirm_view layout. inflate creates the layout detached from any parent,
 * and bind finds its header, three texts and the confirm button. bind looks up all five children
 * before checking any of them, so its error names the layout but not which id was missing.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/** The view binding of wx_binding_confirm_view: the WeChat binding confirm page's header, texts and button. */
public final class WxBindingConfirmViewBinding implements ViewBinding {
  /**
   * The root is kept as a plain View and never cast, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnConfirm;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTitle;

  private WxBindingConfirmViewBinding(@NonNull View rootView, @NonNull CommonProgressButton btnConfirm,
      @NonNull HeaderView header, @NonNull TextView textInfo, @NonNull TextView textTips,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.header = header;
    this.textInfo = textInfo;
    this.textTips = textTips;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WxBindingConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated view itself is returned and bound,
    // and it still has to be added to a parent.
    return bind(inflater.inflate(R.layout.wx_binding_confirm_view, null, false));
  }

  @NonNull
  public static WxBindingConfirmViewBinding bind(@NonNull View rootView) {
    // The view type is inferred from the assignment, so a view of another type under this id
    // throws ClassCastException here rather than the null error below.
    CommonProgressButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
    HeaderView header = ViewBindings.findChildViewById(rootView, R.id.header);
    TextView textInfo = ViewBindings.findChildViewById(rootView, R.id.textInfo);
    TextView textTips = ViewBindings.findChildViewById(rootView, R.id.textTips);
    TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.textTitle);
    // A single null among the five throws, so a binding is never built with a missing child.
    if (btnConfirm == null || header == null || textInfo == null || textTips == null || textTitle == null) {
      throw new NullPointerException("Missing required view in wx_binding_confirm_view");
    }
    return new WxBindingConfirmViewBinding(rootView, btnConfirm, header, textInfo, textTips, textTitle);
  }
}
