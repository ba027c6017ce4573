/*
 * Binds the view_phone_number_input layout: an area code label, a phone number field with a clear
 * button, a title and an error text. inflate adds that content directly to a required parent and
 * binds the parent, so getRoot returns the caller's ViewGroup. bind looks up the five children by
 * id and throws NullPointerException naming the first id it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class PhoneNumberInputBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent passed in, not a view this class
   * created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClearPhoneNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  private PhoneNumberInputBinding(@NonNull View rootView,
      @NonNull ImageView btnClearPhoneNumber, @NonNull EditText etPhoneNumber,
      @NonNull TextView tvAreaCode, @NonNull TextView tvErrorInfo,
      @NonNull TextView tvPhoneNumberTitle) {
    this.rootView = rootView;
    this.btnClearPhoneNumber = btnClearPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.tvAreaCode = tvAreaCode;
    this.tvErrorInfo = tvErrorInfo;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked first because the content is always attached to parent, and parent then becomes the
    // root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_phone_number_input, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberInputBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Ids are tried in order, starting with btnClearPhoneNumber. The first null result breaks out
    // with id naming that child, and later children are never searched.
    missingId: {
      id = R.id.btnClearPhoneNumber;
      ImageView btnClearPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the binding accepts any View whose descendants carry
      // all five ids.
      return new PhoneNumberInputBinding(rootView, btnClearPhoneNumber, etPhoneNumber, tvAreaCode,
          tvErrorInfo, tvPhoneNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
