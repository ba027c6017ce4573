/*
 * Gives typed access to the views of a country dial-in number list layout: a header holding a
 * close button and a title, and a container holding a RecyclerView. inflate adds the layout's
 * views straight into a caller-supplied parent and then hands that parent to bind, so the parent
 * itself becomes the root. bind looks up the five children in a fixed order and builds the binding
 * only when every one is present; otherwise it throws an exception that names the first id it
 * could not find.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class CountryPstnListBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the caller's parent, not a
   * newly created view.
   */
  @NonNull private final View rootView;

  @NonNull public final ConstraintLayout header;

  @NonNull public final ImageView closeButton;

  @NonNull public final ConstraintLayout listContainer;

  @NonNull public final RecyclerView pstnList;

  @NonNull public final TextView title;

  private CountryPstnListBinding(@NonNull View rootView, @NonNull ConstraintLayout header,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout listContainer,
      @NonNull RecyclerView pstnList, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.closeButton = closeButton;
    this.listContainer = listContainer;
    this.pstnList = pstnList;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPstnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused because the layout's views must be added to some parent for bind to
    // find them there; the exception message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent, so its return
    // value is not needed and bind searches parent instead.
    inflater.inflate(R.layout.invite_country_pstn_list, parent);
    return CountryPstnListBinding.bind(parent);
  }

  @NonNull
  public static CountryPstnListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id holds the failing lookup; e.g. with
      // headerView present but ivClose absent, the break leaves id = R.id.ivClose and the message
      // names ivClose.
      id = R.id.headerView;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.listContainer;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.rvPstnList;
      RecyclerView pstnList = ViewBindings.findChildViewById(rootView, id);
      if (pstnList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CountryPstnListBinding(rootView, header, closeButton, listContainer, pstnList,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
