/*
 * Binds the four views of the invite_mra_select_view layout to typed fields, either by inflating
 * the layout into a parent and binding that parent, or by binding a view that already holds it.
 * Lookups run in a fixed order, and the first missing id ends bind with a NullPointerException
 * that names it.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class InviteMraSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView selectDataList;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView title;

  private InviteMraSelectBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull RecyclerView selectDataList, @NonNull ConstraintLayout titleBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.selectDataList = selectDataList;
    this.titleBar = titleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation alone does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached straight to parent, which then becomes the binding's root.
    inflater.inflate(R.layout.invite_mra_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InviteMraSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names here differ from the layout ids: back comes from ivBack, selectDataList from
      // rlSelectDataList, titleBar from rlTitleBar and title from tvTitle. Renaming an id in the
      // layout means changing the lookup here, not the field.
      id = R.id.ivBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rlSelectDataList;
      RecyclerView selectDataList = ViewBindings.findChildViewById(rootView, id);
      if (selectDataList == null) {
        break missingId;
      }

      // The ids rlTitleBar and tvTitle are also looked up by InviteMraInfoBinding; each binding
      // searches only below its own root, so the same id in both layouts does not clash.
      id = R.id.rlTitleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InviteMraSelectBinding(rootView, back, selectDataList, titleBar, title);
    }
    // Only the first absent id is named, following the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
