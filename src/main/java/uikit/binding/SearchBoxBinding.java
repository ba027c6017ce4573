/*
 * Holds direct references to the five views of the search box layout. inflate attaches the
 * layout's views to a required parent and passes that parent to bind. bind looks each child up by
 * ID, in alphabetical order of the ID names, and builds the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first ID not found.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.R;
import androidx.viewbinding.ViewBindings;

public final class SearchBoxBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent group itself, not a separately
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final TextView tvAction;

  /**
   * Private, and called only at the end of bind after every lookup returned non-null, which is
   * what keeps each public field non-null.
   */
  private SearchBoxBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull ImageView imageClose, @NonNull ImageView imageSearch,
      @NonNull LinearLayout layoutInput, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageClose = imageClose;
    this.imageSearch = imageSearch;
    this.layoutInput = layoutInput;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // A null parent is refused despite the @Nullable mark, because the views are attached to it
    // and then searched through it.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_uikit_search_box, root);
    return bind(root);
  }

  @NonNull
  public static SearchBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed: if
    // etSearch and imageClose resolve but imageSearch does not, the error names imageSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new SearchBoxBinding(rootView, etSearch, imageClose, imageSearch, layoutInput,
          tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
