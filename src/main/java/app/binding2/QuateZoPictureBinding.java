/*
 * Binds a layout holding two ImageViews paired with two WemeetPAGView instances, two FrameLayout
 * containers, a close ImageView, and title and content TextViews. inflate places the layout's
 * views directly inside the caller's parent and then calls bind on that parent, so the parent is
 * the root and the nine children are found beneath it. bind requires every one of them; the first
 * missing id ends the search and is reported by resource name in a NullPointerException. Nothing
 * else is stored, and an instance never changes after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.pag.view.WemeetPAGView;
import com.tencent.wemeet.sdk.R;

public final class QuateZoPictureBinding implements ViewBinding {
  /**
   * Plain View, because the root is the caller's own container passed through inflate or bind,
   * never a type this class chooses.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMain;

  @NonNull
  public final FrameLayout flBtnMainContainer;

  @NonNull
  public final FrameLayout flCardBgContainer;

  @NonNull
  public final ImageView ivCardBg;

  /**
   * The two PAG views are required just like the ImageViews beside them, so the layout must
   * declare both kinds of view for the button and for the background.
   */
  @NonNull
  public final WemeetPAGView pagBtnMain;

  @NonNull
  public final WemeetPAGView pagCardBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has verified all nine children.
   */
  private QuateZoPictureBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnMain, @NonNull FrameLayout flBtnMainContainer,
      @NonNull FrameLayout flCardBgContainer, @NonNull ImageView ivCardBg,
      @NonNull WemeetPAGView pagBtnMain, @NonNull WemeetPAGView pagCardBg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMain = btnMain;
    this.flBtnMainContainer = flBtnMainContainer;
    this.flCardBgContainer = flCardBgContainer;
    this.ivCardBg = ivCardBg;
    this.pagBtnMain = pagBtnMain;
    this.pagCardBg = pagCardBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // There are nine lookups in field order. For example, if pagBtnMain is missing, the five
    // earlier views are found, id is left at R.id.pagBtnMain, and pagCardBg, tvContent and tvTitle
    // are not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMain;
      ImageView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.flBtnMainContainer;
      FrameLayout flBtnMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMainContainer == null) {
        break missingId;
      }

      id = R.id.flCardBgContainer;
      FrameLayout flCardBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCardBgContainer == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.pagBtnMain;
      WemeetPAGView pagBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (pagBtnMain == null) {
        break missingId;
      }

      id = R.id.pagCardBg;
      WemeetPAGView pagCardBg = ViewBindings.findChildViewById(rootView, id);
      if (pagCardBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed, so any View root containing these nine children is accepted.
      return new QuateZoPictureBinding(rootView, btnClose, btnMain, flBtnMainContainer,
          flCardBgContainer, ivCardBg, pagBtnMain, pagCardBg, tvContent, tvTitle);
    }
    // The failing id is translated into its resource name so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuateZoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check makes a missing parent fail with the message parent before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated children sit under parent and
    // bind must search from there.
    inflater.inflate(R.layout.after_meeting_picture_view, parent);
    return bind(parent);
  }
}
