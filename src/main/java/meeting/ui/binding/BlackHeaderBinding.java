/*
 * Finds five required child views under a root view and exposes them as public final fields. A
 * missing view fails fast with a NullPointerException naming the first missing ID. inflate
 * inflates the header layout straight into the given parent and then binds against that parent, so
 * the parent itself becomes the binding's root. bind can also be called directly on any view that
 * already contains the five children.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class BlackHeaderBinding implements androidx.viewbinding.ViewBinding {

  /**
   * For a binding made by inflate this is the parent passed in, not a separately inflated view.
   */
  @NonNull private final android.view.View rootView;

  @NonNull public final android.widget.ImageView ivLeft1;

  @NonNull public final android.widget.ImageView ivLeft2;

  @NonNull public final android.widget.TextView middleBottomText;

  @NonNull public final android.widget.TextView middleTopText;

  @NonNull public final android.widget.TextView tvRight;

  private BlackHeaderBinding(@NonNull android.view.View rootView,
      @NonNull android.widget.ImageView ivLeft1,
      @NonNull android.widget.ImageView ivLeft2,
      @NonNull android.widget.TextView middleBottomText,
      @NonNull android.widget.TextView middleTopText, @NonNull android.widget.TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft1 = ivLeft1;
    this.ivLeft2 = ivLeft2;
    this.middleBottomText = middleBottomText;
    this.middleTopText = middleTopText;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_black_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BlackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; the success path returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.ivLeft1;
      android.widget.ImageView ivLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft1 == null) {
        break missingId;
      }

      id = R.id.ivLeft2;
      android.widget.ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      // Field names differ from the IDs here: tvMiddleBottom fills middleBottomText and
      // tvMiddleTop fills middleTopText.
      id = R.id.tvMiddleBottom;
      android.widget.TextView middleBottomText = ViewBindings.findChildViewById(rootView, id);
      if (middleBottomText == null) {
        break missingId;
      }

      id = R.id.tvMiddleTop;
      android.widget.TextView middleTopText = ViewBindings.findChildViewById(rootView, id);
      if (middleTopText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      android.widget.TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BlackHeaderBinding(rootView, ivLeft1, ivLeft2, middleBottomText, middleTopText,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
