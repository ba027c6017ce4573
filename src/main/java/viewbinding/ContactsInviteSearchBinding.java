/*
 * Binds a LinearLayout root to its invite image and its search input, each found by ID once, so
 * callers get typed references instead of searching repeatedly. Instances come only from bind,
 * which either returns a fully populated binding or throws.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.FakedSearchInputView;

import androidx.viewbinding.ViewBindings;

public final class ContactsInviteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactsInvite;

  @NonNull
  public final FakedSearchInputView searchLayout;

  private ContactsInviteSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContactsInvite,
      @NonNull FakedSearchInputView searchLayout) {
    this.rootView = rootView;
    this.ivContactsInvite = ivContactsInvite;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsInviteSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break skips the return, id names
    // the first missing view; if ivContactsInvite is found but searchLayout is not, the message
    // names searchLayout.
    missingId: {
      id = R.id.ivContactsInvite;
      ImageView ivContactsInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsInvite == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      FakedSearchInputView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ContactsInviteSearchBinding((LinearLayout) rootView, ivContactsInvite, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
