/*
 * Binds a search input row, made of a back image, a cancel text and a ResetableEditText keyword
 * field, from a layout inflated into a required parent. inflate attaches the layout to parent and
 * binds against parent, so getRoot returns parent. bind searches the three ids in order and throws
 * on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.ResetableEditText;

import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding implements ViewBinding {
  /**
   * Whatever view bind was given, without a cast. After inflate, this is the caller's parent.
   */
  private final View rootView;

  public final ImageView searchInputSearchBack;

  public final TextView searchInputUserSearchCancel;

  public final ResetableEditText searchInputUserSearchKeyword;

  private SearchInputBinding(View rootView, ImageView searchInputSearchBack,
      TextView searchInputUserSearchCancel, ResetableEditText searchInputUserSearchKeyword) {
    this.rootView = rootView;
    this.searchInputSearchBack = searchInputSearchBack;
    this.searchInputUserSearchCancel = searchInputUserSearchCancel;
    this.searchInputUserSearchKeyword = searchInputUserSearchKeyword;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the parameter, before any
    // inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent because the parent is non-null, and the returned parent is
    // not used.
    inflater.inflate(R.layout.view_in_search_input, parent);
    return bind(parent);
  }

  public static SearchInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.searchInputSearchBack;
      ImageView searchInputSearchBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchInputSearchBack == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchCancel;
      TextView searchInputUserSearchCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchCancel == null) {
        break missingId;
      }

      id = R.id.searchInputUserSearchKeyword;
      // The cast requires the view found under this id to be a ResetableEditText. A plain EditText
      // would throw ClassCastException.
      ResetableEditText searchInputUserSearchKeyword = (ResetableEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInputUserSearchKeyword == null) {
        break missingId;
      }

      return new SearchInputBinding(rootView, searchInputSearchBack, searchInputUserSearchCancel,
          searchInputUserSearchKeyword);
    }
    // Example: if only the keyword field is missing, id is R.id.searchInputUserSearchKeyword here
    // and the two views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
