/*
 * View binding for the breakout room list screen, rooted at a LinearLayout. inflate inflates the
 * layout detached, adds it to the parent only when attachToParent is true, and passes it to bind.
 * bind finds the toolbar view, the discussion list and the title by id in that order. If all three
 * exist it casts the root to LinearLayout and returns the binding; otherwise it throws naming the
 * first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.breakoutroom.R;
import com.tencent.wemeet.module.breakoutroom.view.BreakoutRoomToolbarView;

public final class BreakoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreakoutRoomToolbarView breakOutRoomBtnContainer;

  @NonNull
  public final RecyclerView discussList;

  @NonNull
  public final AppCompatTextView title;

  private BreakoutListBinding(@NonNull LinearLayout rootView,
      @NonNull BreakoutRoomToolbarView breakOutRoomBtnContainer,
      @NonNull RecyclerView discussList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.breakOutRoomBtnContainer = breakOutRoomBtnContainer;
    this.discussList = discussList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakoutListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params here, while attachment is left to the explicit
    // addView below so that it happens at most once.
    View root = inflater.inflate(R.layout.fragment_breakout_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.breakOutRoomBtnContainer;
      // findChildViewById returns the view typed as the declared variable, so a view with this id
      // but of another class fails with ClassCastException instead of yielding null.
      BreakoutRoomToolbarView breakOutRoomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakOutRoomBtnContainer == null) {
        break missingId;
      }

      id = R.id.breakOutRoomDiscussRV;
      RecyclerView discussList = ViewBindings.findChildViewById(rootView, id);
      if (discussList == null) {
        break missingId;
      }

      id = R.id.tvBreakOutRoomTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BreakoutListBinding((LinearLayout) rootView, breakOutRoomBtnContainer,
          discussList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
