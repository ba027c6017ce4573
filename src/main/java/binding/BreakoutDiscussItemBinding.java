/*
 * View binding for the breakout discussion item layout. inflate puts the layout's views directly
 * into a given parent and then calls bind on that parent, so the parent itself becomes the
 * binding's root. bind looks up the join text, the item text and the icons list by id in that
 * order. It builds the binding only when all three exist, and otherwise throws naming the first
 * missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;

public final class BreakoutDiscussItemBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or whatever view was passed to bind; its own type is not
   * checked, only its children are.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView breakOutRoomItemJoin;

  @NonNull
  public final TextView breakOutRoomItemTv;

  @NonNull
  public final RecyclerView icons;

  private BreakoutDiscussItemBinding(@NonNull View rootView,
      @NonNull TextView breakOutRoomItemJoin, @NonNull TextView breakOutRoomItemTv,
      @NonNull RecyclerView icons) {
    this.rootView = rootView;
    this.breakOutRoomItemJoin = breakOutRoomItemJoin;
    this.breakOutRoomItemTv = breakOutRoomItemTv;
    this.icons = icons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with the message "parent", because the parent is both the inflation
   * target and the root handed to bind.
   */
  @NonNull
  public static BreakoutDiscussItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into the parent.
    inflater.inflate(R.layout.break_out_room_discuss_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BreakoutDiscussItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.breakOutRoomItemJoin;
      TextView breakOutRoomItemJoin = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomItemJoin == null) {
        break missingId;
      }

      id = R.id.breakOutRoomItemTv;
      TextView breakOutRoomItemTv = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomItemTv == null) {
        break missingId;
      }

      id = R.id.icons;
      RecyclerView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      return new BreakoutDiscussItemBinding(rootView, breakOutRoomItemJoin, breakOutRoomItemTv,
          icons);
    }
    // For example, if the join text is found but the item text is not, id still holds
    // R.id.breakOutRoomItemTv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
