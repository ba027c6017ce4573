/*
 * Binds a search bar layout rooted at a ConstraintLayout and holds its cancel text, its EditText
 * and an inner LinearLayout. Unlike the merge-style inflate methods, inflate here creates a
 * separate root, adds it to parent only when asked, and binds that new root. bind reports the
 * first missing id of the three through a NullPointerException.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class PrivateChatSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView privateChatCancel;

  public final EditText privateChatEt;

  public final LinearLayout realSearchLayout;

  private PrivateChatSearchBinding(ConstraintLayout rootView, TextView privateChatCancel,
      EditText privateChatEt, LinearLayout realSearchLayout) {
    this.rootView = rootView;
    this.privateChatCancel = privateChatCancel;
    this.privateChatEt = privateChatEt;
    this.realSearchLayout = realSearchLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PrivateChatSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies the layout parameters, while the new root
    // stays detached until addView below.
    View root = inflater.inflate(R.layout.view_real_search_private_chat, parent, false);
    if (attachToParent) {
      // parent is used only on this line, so a null parent works when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only when the binding is constructed, after the three
   * lookups succeed.
   */
  public static PrivateChatSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.privateChatCancel;
      TextView privateChatCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateChatCancel == null) {
        break missingId;
      }

      id = R.id.privateChatEt;
      EditText privateChatEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (privateChatEt == null) {
        break missingId;
      }

      id = R.id.realSearchLayout;
      LinearLayout realSearchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (realSearchLayout == null) {
        break missingId;
      }

      return new PrivateChatSearchBinding((ConstraintLayout) rootView, privateChatCancel,
          privateChatEt, realSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
