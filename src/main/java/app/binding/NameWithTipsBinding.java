/*
 * Binds the clear button, name EditText, title and tips text of a name input layout that is
 * inflated into a required parent. inflate attaches the layout to parent and binds against parent,
 * which becomes the root. bind checks the four ids in order and throws naming the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class NameWithTipsBinding implements ViewBinding {
  private final View rootView;

  public final ImageView btnClear;

  /**
   * Cast to EditText in bind, so a plain TextView carrying this id fails with ClassCastException.
   */
  public final EditText etName;

  public final TextView tvNameTitle;

  public final TextView tvSetNameTips;

  private NameWithTipsBinding(View rootView, ImageView btnClear, EditText etName,
      TextView tvNameTitle, TextView tvSetNameTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etName = etName;
    this.tvNameTitle = tvNameTitle;
    this.tvSetNameTips = tvSetNameTips;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NameWithTipsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Rejected up front with a NullPointerException whose message is "parent", since the layout
    // has no container without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns parent, so the layout's
    // own top view is never kept.
    inflater.inflate(R.layout.view_name_with_tips, parent);
    return bind(parent);
  }

  public static NameWithTipsBinding bind(View rootView) {
    int id;
    missingId: {
      // Example: if btnClear is missing, the block is left on the first lookup and the message
      // names btnClear, even if the other three views exist.
      id = R.id.btnClear;
      ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSetNameTips;
      TextView tvSetNameTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetNameTips == null) {
        break missingId;
      }

      return new NameWithTipsBinding(rootView, btnClear, etName, tvNameTitle, tvSetNameTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
