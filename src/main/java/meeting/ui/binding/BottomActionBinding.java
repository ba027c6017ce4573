/*
 * Collects seven required child views into public final fields: a View, a Barrier, a CheckBox,
 * another View, two ImageViews and a SpanEllipsizeTextView. inflate adds the layout directly into
 * the parent and binds against that parent, so getRoot returns the parent. bind on its own works
 * with any view that already holds all seven IDs. Lookups run in a fixed order, and the first one
 * that finds nothing ends the search with a NullPointerException naming that ID.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class BottomActionBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Points at the parent when the binding came from inflate.
   */
  @NonNull private final android.view.View rootView;

  @NonNull public final android.view.View bottomDivider;

  @NonNull public final androidx.constraintlayout.widget.Barrier buttonBarrier;

  @NonNull public final android.widget.CheckBox checkbox;

  @NonNull public final android.view.View closeAlignStub;

  @NonNull public final android.widget.ImageView closeImage;

  @NonNull public final android.widget.ImageView iconImage;

  @NonNull public final com.tencent.wemeet.sdk.view.SpanEllipsizeTextView contentText;

  private BottomActionBinding(@NonNull android.view.View rootView,
      @NonNull android.view.View bottomDivider,
      @NonNull androidx.constraintlayout.widget.Barrier buttonBarrier,
      @NonNull android.widget.CheckBox checkbox, @NonNull android.view.View closeAlignStub,
      @NonNull android.widget.ImageView closeImage, @NonNull android.widget.ImageView iconImage,
      @NonNull com.tencent.wemeet.sdk.view.SpanEllipsizeTextView contentText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonBarrier = buttonBarrier;
    this.checkbox = checkbox;
    this.closeAlignStub = closeAlignStub;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front because the non-null annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_home_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById is generic, so the cast to each field's type happens at the assignment;
      // a view of the wrong class under the right ID throws ClassCastException, not the missing-ID
      // message.
      android.view.View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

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

      id = R.id.closeAlignStub;
      android.view.View closeAlignStub = ViewBindings.findChildViewById(rootView, id);
      if (closeAlignStub == null) {
        break missingId;
      }

      // The image fields take their IDs from imgClose and imgIcon, and contentText below comes
      // from tvContent, so search the layout by ID rather than by field name.
      id = R.id.imgClose;
      android.widget.ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      com.tencent.wemeet.sdk.view.SpanEllipsizeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new BottomActionBinding(rootView, bottomDivider, buttonBarrier, checkbox,
          closeAlignStub, closeImage, iconImage, contentText);
    }
    // Resources.getResourceName gives the package:type/entry form of the failing ID, so a failed
    // checkbox lookup ends the message with a name like ...:id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
