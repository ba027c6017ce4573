/*
 * Binds the dialog_expire_info layout to a close button, a content container, a RecyclerView list
 * and a left-hand title. The inflate overloads create the layout as a detached root, attach it on
 * request, and call bind. bind looks up the four children in order and keeps the root as a plain
 * View.
 */
package databinding;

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

import com.tencent.wemeet.module.account.R;
import androidx.viewbinding.ViewBindings;

public final class DialogExpireInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvExpireList;

  @NonNull
  public final TextView tvLeftTitle;

  private DialogExpireInfoBinding(@NonNull View rootView, @NonNull ImageView closeButton, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvExpireList, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.rvExpireList = rvExpireList;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpireInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is a separate step below that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_expire_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpireInfoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A layout holding closeButton but no contentLayout
    // breaks out with id equal to R.id.contentLayout, and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rvExpireList;
      RecyclerView rvExpireList = ViewBindings.findChildViewById(rootView, id);
      if (rvExpireList == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // Only reached with all four views found. getRoot will return rootView as passed, not
      // contentLayout.
      return new DialogExpireInfoBinding(rootView, closeButton, contentLayout, rvExpireList, tvLeftTitle);
    }
    // getResourceName yields the package:type/name form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
