/*
 * Binds a search row under a LinearLayout root: a back icon, a cancel text and an editable keyword
 * field. inflate creates a standalone root and lets the caller decide whether it joins the parent.
 * bind checks the three IDs in order and throws on the first one that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

import androidx.viewbinding.ViewBindings;

public final class SearchInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ResetableEditText searchKeyword;

  private SearchInputItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchBack,
      @NonNull TextView searchCancel, @NonNull ResetableEditText searchKeyword) {
    this.rootView = rootView;
    this.searchBack = searchBack;
    this.searchCancel = searchCancel;
    this.searchKeyword = searchKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchInputSearchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchCancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchKeyword;
      // The lookup is generic, so if a view of a different class has this ID, the assignment to
      // ResetableEditText throws ClassCastException rather than the missing-ID
      // NullPointerException.
      ResetableEditText searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      return new SearchInputItemBinding((LinearLayout) rootView, searchBack, searchCancel,
          searchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater builds layout parameters from parent without adding
    // the view, so the root is the newly inflated LinearLayout. It joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_in_search_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
