package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import viewutil.ViewFinder;

/**
 * Binding for a merge-style header layout whose children are added to the given parent, which then
 * serves as the root.
 */
public final class BlackHeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final android.view.View rootView;

  @NonNull public final android.widget.ImageView leftImage1;

  @NonNull public final android.widget.ImageView leftImage2;

  @NonNull public final android.widget.TextView middleBottomText;

  @NonNull public final android.widget.TextView middleTopText;

  @NonNull public final android.widget.TextView rightText;

  private BlackHeaderBinding(@NonNull android.view.View rootView,
      @NonNull android.widget.ImageView leftImage1,
      @NonNull android.widget.ImageView leftImage2,
      @NonNull android.widget.TextView middleBottomText,
      @NonNull android.widget.TextView middleTopText, @NonNull android.widget.TextView rightText) {
    this.rootView = rootView;
    this.leftImage1 = leftImage1;
    this.leftImage2 = leftImage2;
    this.middleBottomText = middleBottomText;
    this.middleTopText = middleTopText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout adds its children directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent; the lookups that follow search the whole parent, not just the new
    // views.
    inflater.inflate(R.layout.wm_black_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BlackHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Five required views are looked up in order; the first one missing ends the search.
    missingId: {
      id = R.id.ivLeft1;
      android.widget.ImageView leftImage1 = ViewFinder.findChildViewById(rootView, id);
      if (leftImage1 == null) {
        break missingId;
      }

      id = R.id.ivLeft2;
      android.widget.ImageView leftImage2 = ViewFinder.findChildViewById(rootView, id);
      if (leftImage2 == null) {
        break missingId;
      }

      id = R.id.tvMiddleBottom;
      android.widget.TextView middleBottomText = ViewFinder.findChildViewById(rootView, id);
      if (middleBottomText == null) {
        break missingId;
      }

      id = R.id.tvMiddleTop;
      android.widget.TextView middleTopText = ViewFinder.findChildViewById(rootView, id);
      if (middleTopText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      android.widget.TextView rightText = ViewFinder.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // No cast, so the root may be any View that contains these ids.
      return new BlackHeaderBinding(rootView, leftImage1, leftImage2, middleBottomText, middleTopText,
          rightText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
