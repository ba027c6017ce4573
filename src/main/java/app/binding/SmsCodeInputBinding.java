/*
 * Binds the view_sms_code_input layout: an SMS code field with a clear button, a get-code button,
 * a title and a text for codes that were not received. inflate adds that content directly into a
 * required parent and binds the parent, so the binding root is the caller's ViewGroup. bind
 * resolves the five children by id and throws NullPointerException with the resource name of the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class SmsCodeInputBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the parent passed in rather than a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearSmsCode;

  @NonNull
  public final Button btnGetSmsCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvNoReceiveCode;

  @NonNull
  public final TextView tvSmsCodeTitle;

  private SmsCodeInputBinding(@NonNull View rootView,
      @NonNull ImageView btnClearSmsCode, @NonNull Button btnGetSmsCode,
      @NonNull EditText etSmsCode, @NonNull TextView tvNoReceiveCode,
      @NonNull TextView tvSmsCodeTitle) {
    this.rootView = rootView;
    this.btnClearSmsCode = btnClearSmsCode;
    this.btnGetSmsCode = btnGetSmsCode;
    this.etSmsCode = etSmsCode;
    this.tvNoReceiveCode = tvNoReceiveCode;
    this.tvSmsCodeTitle = tvSmsCodeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent must exist because inflate attaches the content to it and then binds it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_sms_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SmsCodeInputBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each step records its id before the search. For example, when btnGetSmsCode is absent, id
    // still holds R.id.btnGetSmsCode and the message after this block names it.
    missingId: {
      id = R.id.btnClearSmsCode;
      ImageView btnClearSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSmsCode == null) {
        break missingId;
      }

      id = R.id.btnGetSmsCode;
      Button btnGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvNoReceiveCode;
      TextView tvNoReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiveCode == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeTitle;
      TextView tvSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View containing all five ids can be bound.
      return new SmsCodeInputBinding(rootView, btnClearSmsCode, btnGetSmsCode, etSmsCode,
          tvNoReceiveCode, tvSmsCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
