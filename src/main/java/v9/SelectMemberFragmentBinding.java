/*
 * Binds a SelectMemberFragmentView named bottomSheet and a message input field. inflate adds the
 * select_member_fragment layout into the parent and binds the parent, so getRoot returns that
 * parent. bind throws when either child is missing.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.SelectMemberFragmentView;
import androidx.viewbinding.ViewBindings;

public final class SelectMemberFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectMemberFragmentView bottomSheet;

  @NonNull
  public final EditText etInputMsg;

  private SelectMemberFragmentBinding(@NonNull View rootView, @NonNull SelectMemberFragmentView bottomSheet, @NonNull EditText etInputMsg) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.etInputMsg = etInputMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMemberFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced, so this guard is what keeps a null parent from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.select_member_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectMemberFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // Cast on assignment: the bottomSheet id must belong to a SelectMemberFragmentView, or
      // ClassCastException is thrown.
      SelectMemberFragmentView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.etInputMsg;
      EditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      return new SelectMemberFragmentBinding(rootView, bottomSheet, etInputMsg);
    }
    // id names whichever of the two lookups returned null, with bottomSheet checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
