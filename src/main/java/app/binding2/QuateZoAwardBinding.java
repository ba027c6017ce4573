/*
 * Binds a layout made of two ImageViews, a close ImageView, two Buttons inside a LinearLayout,
 * title and content TextViews, and three ConstraintLayout guidelines. inflate adds the layout's
 * views directly into the caller's parent and then calls bind on that parent, so the parent
 * becomes the binding root and every child is searched beneath it. bind needs all eleven views; it
 * stops at the first missing one and throws with its resource name. The root is typed as plain
 * View because it is whatever container the caller passed in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class QuateZoAwardBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind stores the root without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final ImageView ivAwardCard;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The guidelines are required like every other child. A layout missing verLineLeft, verLineRight
   * or verLineTop makes bind throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline verLineLeft;

  @NonNull
  public final Guideline verLineRight;

  @NonNull
  public final Guideline verLineTop;

  private QuateZoAwardBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull Button btnMain, @NonNull Button btnSecond, @NonNull ImageView ivAwardCard,
      @NonNull ImageView ivCardBg, @NonNull LinearLayout llButtons, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull Guideline verLineLeft, @NonNull Guideline verLineRight,
      @NonNull Guideline verLineTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMain = btnMain;
    this.btnSecond = btnSecond;
    this.ivAwardCard = ivAwardCard;
    this.ivCardBg = ivCardBg;
    this.llButtons = llButtons;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.verLineLeft = verLineLeft;
    this.verLineRight = verLineRight;
    this.verLineTop = verLineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateZoAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // There are eleven lookups in field order. For example, if btnSecond is missing, btnClose and
    // btnMain are found, the block breaks with id equal to R.id.btnSecond, and the remaining eight
    // views are not searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.ivAwardCard;
      ImageView ivAwardCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardCard == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      id = R.id.verLineLeft;
      Guideline verLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verLineLeft == null) {
        break missingId;
      }

      id = R.id.verLineRight;
      Guideline verLineRight = ViewBindings.findChildViewById(rootView, id);
      if (verLineRight == null) {
        break missingId;
      }

      id = R.id.verLineTop;
      Guideline verLineTop = ViewBindings.findChildViewById(rootView, id);
      if (verLineTop == null) {
        break missingId;
      }

      // With no cast, any View root that contains the eleven children produces a binding.
      return new QuateZoAwardBinding(rootView, btnClose, btnMain, btnSecond, ivAwardCard,
          ivCardBg, llButtons, tvContent, tvTitle, verLineLeft, verLineRight, verLineTop);
    }
    // Builds the message from the resource name of the id that stopped the block, not from the
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuateZoAwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message parent before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the new views become descendants
    // of parent. That is why bind searches from parent instead of from a separately returned root.
    inflater.inflate(R.layout.after_meeting_award_view, parent);
    return bind(parent);
  }
}
