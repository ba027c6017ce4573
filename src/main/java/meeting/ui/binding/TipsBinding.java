package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import viewutil.ViewFinder;

/**
 * Binding for a merge-style tips layout inflated straight into a caller's parent, which then
 * serves as the root.
 */
public final class TipsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final android.view.View rootView;

  @NonNull public final androidx.constraintlayout.widget.Barrier buttonBarrier;

  @NonNull public final android.widget.CheckBox checkbox;

  @NonNull public final android.widget.ImageView closeImage;

  @NonNull public final android.widget.ImageView iconImage;

  @NonNull public final android.widget.TextView actionText;

  @NonNull public final android.widget.TextView contentText;

  private TipsBinding(@NonNull android.view.View rootView,
      @NonNull androidx.constraintlayout.widget.Barrier buttonBarrier,
      @NonNull android.widget.CheckBox checkbox, @NonNull android.widget.ImageView closeImage,
      @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView actionText,
      @NonNull android.widget.TextView contentText) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.checkbox = checkbox;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent, and binding then searches the whole parent for these ids, so duplicate
    // ids elsewhere in it may be found first.
    inflater.inflate(R.layout.layout_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    int id;
    // Six required views are checked in order; the first missing one ends the search and its id is
    // reported.
    missingId: {
      id = R.id.buttonBarrier;
      androidx.constraintlayout.widget.Barrier buttonBarrier = ViewFinder.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      android.widget.CheckBox checkbox = ViewFinder.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgClose;
      android.widget.ImageView closeImage = ViewFinder.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      android.widget.ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      android.widget.TextView actionText = ViewFinder.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      android.widget.TextView contentText = ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root stays a plain View, so any parent type works.
      return new TipsBinding(rootView, buttonBarrier, checkbox, closeImage, iconImage, actionText,
          contentText);
    }
    // Only reached through a break, after id was set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
