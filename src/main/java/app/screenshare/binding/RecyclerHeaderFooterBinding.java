/*
 * Binds the header/footer layout of the devices list, whose root is a LinearLayoutCompat exposed
 * both as the binding root and as container, plus a progress bar and three text views. Unlike the
 * inflate methods that attach into a parent, inflate here creates a standalone root, optionally
 * adds it to parent, and binds that root. bind casts the root first and then resolves the four
 * child IDs in order, throwing a NullPointerException naming the first absent one.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView; bind stores the cast root under both names.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView refresh;

  @NonNull
  public final AppCompatTextView findHelp;

  @NonNull
  public final AppCompatTextView howFindNearbyRooms;

  private RecyclerHeaderFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView refresh,
      @NonNull AppCompatTextView findHelp,
      @NonNull AppCompatTextView howFindNearbyRooms) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.findHelp = findHelp;
    this.howFindNearbyRooms = howFindNearbyRooms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout parameters; the view is
    // added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.wm_screen_share_recycler_header_footer_view, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderFooterBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
    // ClassCastException before any ID is checked.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.mProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Field names drop the tv prefix of their IDs: refresh comes from tvRefresh, and the two
      // help texts from their tvScreenShareDevices IDs.
      id = R.id.tvRefresh;
      AppCompatTextView refresh = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvScreenShareDevicesFindHelp;
      AppCompatTextView findHelp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (findHelp == null) {
        break missingId;
      }

      id = R.id.tvScreenShareDevicesHowFindNearbyRooms;
      AppCompatTextView howFindNearbyRooms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (howFindNearbyRooms == null) {
        break missingId;
      }

      return new RecyclerHeaderFooterBinding((LinearLayoutCompat) rootView, container, progressBar,
          refresh, findHelp, howFindNearbyRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
