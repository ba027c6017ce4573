/*
 * Gathers six required views into public final fields whose names match their layout IDs: a
 * Barrier, a CheckBox, two ImageViews and two TextViews. inflate inflates the tips layout into the
 * parent and binds the parent itself, so getRoot returns the parent. bind can instead be handed
 * any view that already contains all six.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class TipsBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Same object as the parent argument when the binding is created through inflate.
   */
  @NonNull private final android.view.View rootView;

  @NonNull public final androidx.constraintlayout.widget.Barrier buttonBarrier;

  @NonNull public final android.widget.CheckBox checkbox;

  @NonNull public final android.widget.ImageView imgClose;

  @NonNull public final android.widget.ImageView imgIcon;

  @NonNull public final android.widget.TextView tvAction;

  @NonNull public final android.widget.TextView tvContent;

  private TipsBinding(@NonNull android.view.View rootView,
      @NonNull androidx.constraintlayout.widget.Barrier buttonBarrier,
      @NonNull android.widget.CheckBox checkbox, @NonNull android.widget.ImageView imgClose,
      @NonNull android.widget.ImageView imgIcon, @NonNull android.widget.TextView tvAction,
      @NonNull android.widget.TextView tvContent) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.checkbox = checkbox;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null before inflating because the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static TipsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it still holds the ID that failed;
    // the return inside the block skips the error path when every view is found.
    missingId: {
      id = R.id.buttonBarrier;
      androidx.constraintlayout.widget.Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgClose;
      android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      android.widget.ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvAction;
      android.widget.TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Example: if both tvAction and tvContent are missing, the break happens at tvAction and
      // only that name appears in the exception.
      id = R.id.tvContent;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new TipsBinding(rootView, buttonBarrier, checkbox, imgClose, imgIcon, tvAction,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
