/*
 * Binds a title bar rooted in a RelativeLayout, exposing left-side views (an image, a
 * RelativeLayout and a FrameLayout container) and middle views (a RelativeLayout container with a
 * title and a subtitle text). No inflate() is provided, so callers inflate the layout themselves
 * and pass its root to bind(). bind() resolves the six children and fails on the first absent one.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot() returns it without a cast at the call site; bind()
   * enforces the type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final RelativeLayout middleContainer;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMiddleSub;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout layoutLeft, @NonNull FrameLayout leftContainer,
      @NonNull RelativeLayout middleContainer, @NonNull TextView tvMiddle,
      @NonNull TextView tvMiddleSub) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.layoutLeft = layoutLeft;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.tvMiddle = tvMiddle;
    this.tvMiddleSub = tvMiddleSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow ivLeft, layoutLeft, leftContainer, middleContainer, tvMiddle, tvMiddleSub; id
    // always holds the one being tried, so a failure at tvMiddle reports tvMiddle.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      RelativeLayout layoutLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      RelativeLayout middleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvMiddleSub;
      TextView tvMiddleSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSub == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so these six must be descendants while
      // the root is only cast; a non-RelativeLayout root throws ClassCastException here.
      return new TitleBarBinding((RelativeLayout) rootView, ivLeft, layoutLeft, leftContainer,
          middleContainer, tvMiddle, tvMiddleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
