/*
 * View binding for the whiteboard page turner: inflate builds white_board_page_turner and bind
 * looks up its three children, a left ImageView, a page-info TextView and a right LinearLayout, by
 * id. If any of them is missing, bind throws, so a returned binding holds all three.
 */
package qd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import androidx.viewbinding.ViewBindings;

public final class WhiteBoardPageTurnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView pageInfoText;

  /**
   * The view with this id must be a LinearLayout; any other class fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout rightButton;

  private WhiteBoardPageTurnerBinding(@NonNull View rootView, @NonNull ImageView leftButton, @NonNull TextView pageInfoText, @NonNull LinearLayout rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.pageInfoText = pageInfoText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteBoardPageTurnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteBoardPageTurnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attaching follows only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.white_board_page_turner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteBoardPageTurnerBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the missing view's id, which the message below turns
    // into a resource name.
    int id;
    missingId: {
      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.pageInfoText;
      TextView pageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pageInfoText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new WhiteBoardPageTurnerBinding(rootView, leftButton, pageInfoText, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run left button, page info, right button, so if several are missing only the
    // first is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
