/*
 * Binds the header and list views of the invite_pstn_select_out_number_view layout to typed
 * fields. inflate attaches the layout to a parent and binds that parent; bind works on any view
 * that already holds it. If either id is missing, bind throws a NullPointerException naming the
 * first one not found.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class InvitePstnSelectOutNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A HeaderView from the shared widget package; bind accepts only a view of that class under the
   * id headerView.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView outNumberList;

  private InvitePstnSelectOutNumberBinding(@NonNull View rootView, @NonNull HeaderView header,
      @NonNull RecyclerView outNumberList) {
    this.rootView = rootView;
    this.header = header;
    this.outNumberList = outNumberList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePstnSelectOutNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since @NonNull alone does not reject a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, so the binding's root is parent itself, not a view
    // from the layout.
    inflater.inflate(R.layout.invite_pstn_select_out_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvitePstnSelectOutNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // header comes from the id headerView and outNumberList from rvOutNumbers; the field names
      // do not match the ids.
      id = R.id.headerView;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvOutNumbers;
      RecyclerView outNumberList = ViewBindings.findChildViewById(rootView, id);
      if (outNumberList == null) {
        break missingId;
      }

      return new InvitePstnSelectOutNumberBinding(rootView, header, outNumberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
