/*
 * Binds the bottom-sheet wrapper layout to typed view references, so callers can reach its child
 * views and root without repeated lookups. inflate builds the layout and hands its root to bind,
 * and bind can also wrap a view tree inflated elsewhere. bind resolves each id in a fixed order
 * and stops at the first one not found, throwing with that id's resource name, so a returned
 * binding always has every field set. The root must be a FrameLayout, and it is stored twice: as
 * the root and as wrapperFrame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBottomSheetView;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetWrapperBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it as a FrameLayout, narrowing the ViewBinding return
   * type.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout bottomSheetContainer;

  /**
   * Holds the same object as rootView, not a child found by id, so both references point at one
   * view.
   */
  @NonNull public final FrameLayout wrapperFrame;

  @NonNull public final RelativeLayout designBottomSheet;

  @NonNull public final View halfScreen;

  @NonNull public final View horizontalIndicator;

  @NonNull public final MeetingBottomSheetView meetingBottomSheetView;

  @NonNull public final View touchOutside;

  @NonNull public final View verticalIndicator;

  private BottomSheetWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull FrameLayout wrapperFrame,
      @NonNull RelativeLayout designBottomSheet, @NonNull View halfScreen,
      @NonNull View horizontalIndicator,
      @NonNull MeetingBottomSheetView meetingBottomSheetView, @NonNull View touchOutside,
      @NonNull View verticalIndicator) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.wrapperFrame = wrapperFrame;
    this.designBottomSheet = designBottomSheet;
    this.halfScreen = halfScreen;
    this.horizontalIndicator = horizontalIndicator;
    this.meetingBottomSheetView = meetingBottomSheetView;
    this.touchOutside = touchOutside;
    this.verticalIndicator = verticalIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the returned view
    // is the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_wrapper, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, after inflation;
      // with false, parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup below writes its id into id before testing, so a break always leaves the id of
    // the view that was missing.
    missingId: {
      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The root view itself also serves as the wrapper frame.
      FrameLayout wrapperFrame = (FrameLayout) rootView;
      // wrapperFrame was taken from rootView by a cast just above, so a root that is not a
      // FrameLayout fails with ClassCastException before this lookup runs.
      id = R.id.designBottomSheet;
      RelativeLayout designBottomSheet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.halfScreen;
      View halfScreen = ViewBindings.findChildViewById(rootView, id);
      if (halfScreen == null) {
        break missingId;
      }

      id = R.id.horizontalIndicator;
      View horizontalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalIndicator == null) {
        break missingId;
      }

      id = R.id.meetingBottomSheetView;
      // Casts like this one throw ClassCastException if the view with this id is some other type;
      // only a missing view takes the break path.
      MeetingBottomSheetView meetingBottomSheetView = (MeetingBottomSheetView) ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomSheetView == null) {
        break missingId;
      }

      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      return new BottomSheetWrapperBinding((FrameLayout) rootView, bottomSheetContainer,
          wrapperFrame, designBottomSheet, halfScreen, horizontalIndicator, meetingBottomSheetView,
          touchOutside, verticalIndicator);
    }
    // Turns the numeric id into its full resource name, for example package:id/halfScreen, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
