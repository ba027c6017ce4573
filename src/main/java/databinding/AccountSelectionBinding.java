/*
 * View binding for the account selection layout. inflate builds the layout without attaching it,
 * adds it to the parent on request, and hands it to bind. bind looks up the four required children
 * in a fixed order. It either returns the binding or throws, naming the first id it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.AccountSelectionView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class AccountSelectionBinding implements ViewBinding {
  @NonNull
  private final AccountSelectionView rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView title;

  private AccountSelectionBinding(@NonNull AccountSelectionView rootView, @NonNull HeaderView header, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public AccountSelectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but not attached, so that addView below can attach it. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be an AccountSelectionView, or the cast throws.
      return new AccountSelectionBinding((AccountSelectionView) rootView, header, recyclerView, subtitle, title);
    }
    // Turns the id into its full resource name for the message. If header and title are both
    // missing, header is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
