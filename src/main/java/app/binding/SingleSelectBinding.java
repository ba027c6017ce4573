/*
 * Binds a single-select view made of a parent LinearLayout, a RecyclerView list and a HeaderView.
 * bind looks up these three children and throws naming the first missing ID. inflate adds the
 * layout into a given parent and binds against that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

/**
 * Single select view ViewBinding
 */
public final class SingleSelectBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout selectParent;

  @NonNull
  public final RecyclerView selectDataList;

  @NonNull
  public final HeaderView singleSelectHeader;

  private SingleSelectBinding(@NonNull View rootView, @NonNull LinearLayout selectParent,
      @NonNull RecyclerView selectDataList, @NonNull HeaderView singleSelectHeader) {
    this.rootView = rootView;
    this.selectParent = selectParent;
    this.selectDataList = selectDataList;
    this.singleSelectHeader = singleSelectHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks the three IDs in order; id is set before each lookup so a break leaves the missing one
   * in it.
   */
  @NonNull
  public static SingleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSelectParent;
      LinearLayout selectParent = ViewBindings.findChildViewById(rootView, id);
      if (selectParent == null) {
        break missingId;
      }

      id = R.id.rlSelectDataList;
      RecyclerView selectDataList = ViewBindings.findChildViewById(rootView, id);
      if (selectDataList == null) {
        break missingId;
      }

      id = R.id.singleSelectHeaderView;
      HeaderView singleSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectHeader == null) {
        break missingId;
      }

      return new SingleSelectBinding(rootView, selectParent, selectDataList, singleSelectHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The explicit null check throws NullPointerException with the message "parent" before inflation
   * is attempted.
   */
  @NonNull
  public static SingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent becomes the
    // binding's root and the lookups run over its children.
    inflater.inflate(R.layout.single_select_view, parent);
    return bind(parent);
  }
}
