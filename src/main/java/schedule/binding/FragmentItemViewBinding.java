/*
 * Binds a RelativeLayout-rooted item that shows a check image, a title and a tag icon. Callers
 * either inflate the layout here or pass an existing root to bind. Both paths end in bind, which
 * looks up the three children by ID in a fixed order and stores them in final fields. A binding is
 * therefore only built when every view is present.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class FragmentItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TagIconWrapperView tagIcon;

  private FragmentItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView leftTitle, @NonNull TagIconWrapperView tagIcon) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.leftTitle = leftTitle;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, to build the root's layout
    // params. It returns the new root rather than parent, and attaching is then done by hand, so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_item_view, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivChecked, leftTitle, tagIcon, and the first one missing is the one named in the
    // exception. For example, if both leftTitle and tagIcon are absent, the message cites
    // leftTitle and tagIcon is never searched.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      TagIconWrapperView tagIcon = (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though all children were found.
      return new FragmentItemViewBinding((RelativeLayout) rootView, ivChecked, leftTitle, tagIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
