/*
 * Binds an upgrade changes panel holding a RecyclerView, a close image and a linear layout of text
 * buttons. inflate adds the layout directly into a parent and binds that parent, so the parent
 * becomes the root. bind also works on any root that already contains the views. Six ids are
 * searched in order, and the first missing one aborts with a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

/** Binding class for view layout_upgrade_info_display. */
public final class UpgradeChangesBinding implements ViewBinding {
  /**
   * Kept as View so either a caller's parent group or any other root can be stored without a cast.
   */
  @NonNull private final View rootView;

  @NonNull public final LinearLayout bottomButtonGroup;

  /**
   * A RecyclerView despite the pager name; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull public final RecyclerView changesPager;

  @NonNull public final ImageView closeButton;

  @NonNull public final TextView detailButton;

  @NonNull public final TextView nextButton;

  @NonNull public final TextView startButton;

  private UpgradeChangesBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomButtonGroup, @NonNull RecyclerView changesPager,
      @NonNull ImageView closeButton, @NonNull TextView detailButton,
      @NonNull TextView nextButton, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.bottomButtonGroup = bottomButtonGroup;
    this.changesPager = changesPager;
    this.closeButton = closeButton;
    this.detailButton = detailButton;
    this.nextButton = nextButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeChangesBinding bind(@NonNull View rootView) {
    int id;
    // With closeBtn missing, id equals R.id.closeBtn at the break, so that name appears in the
    // message while detailBtn, nextBtn and startBtn go unsearched.
    missingId: {
      id = R.id.bottomBtnGroup;
      LinearLayout bottomButtonGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.changesPager;
      RecyclerView changesPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changesPager == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detailBtn;
      TextView detailButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new UpgradeChangesBinding(rootView, bottomButtonGroup, changesPager, closeButton,
          detailButton, nextButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpgradeChangesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as the root attaches the views to it, so bind(parent) then finds them
    // among its children.
    inflater.inflate(R.layout.layout_upgrade_info_display, parent);
    return bind(parent);
  }
}
