/*
 * Binds an edit-field layout inflated into a required parent, exposing an EditText and two
 * TextViews found under that parent, which serves as the root. inflate attaches the layout and
 * calls bind, which looks up editContent, tvMore and tvTitle in that order and throws naming the
 * first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import androidx.viewbinding.ViewBindings;

public final class WmTripleTextEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private WmTripleTextEditBinding(@NonNull View rootView, @NonNull EditText editContent, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmTripleTextEditBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent, so passing parent to bind lets the lookups
    // find them.
    inflater.inflate(R.layout.wm_triple_text_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static WmTripleTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks here with id pointing at that view.
    missingId: {
      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WmTripleTextEditBinding(rootView, editContent, tvMore, tvTitle);
    }
    // Example: with editContent present but tvMore absent, the second check breaks out and the
    // message names tvMore's ID even if tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
