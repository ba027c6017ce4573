/*
 * Binds a card-list layout, made up of a RecyclerView, a close image, a confirm button and a
 * title, to typed references. inflate adds the layout's views straight into a required parent and
 * binds that parent, so the parent becomes the root; bind can also wrap an existing tree. bind
 * stops at the first missing id and throws an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class CapacityCardListBinding implements ViewBinding {
  /**
   * Typed only as View because bind accepts any root, including the parent passed to inflate.
   */
  @NonNull private final View rootView;

  @NonNull public final RecyclerView cardList;

  @NonNull public final ImageView close;

  @NonNull public final Button confirm;

  @NonNull public final TextView title;

  private CapacityCardListBinding(@NonNull View rootView, @NonNull RecyclerView cardList,
      @NonNull ImageView close, @NonNull Button confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.close = close;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CapacityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is always attached to parent, so a null parent is rejected up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent; bind(parent) then searches
    // parent's children, which now include the inflated views.
    inflater.inflate(R.layout.capacity_card_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CapacityCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardList;
      RecyclerView cardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CapacityCardListBinding(rootView, cardList, close, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
