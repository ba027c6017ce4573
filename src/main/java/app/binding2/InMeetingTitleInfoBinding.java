/*
 * Gathers ten views of the in-meeting title info panel into final fields: two ImageView buttons,
 * four ConstraintLayout containers, three AppCompatTextView labels and one plain View. inflate
 * adds the panel_inmeeting_title_info layout into the supplied parent and then calls bind on that
 * parent, so the parent becomes the binding's root. bind looks the IDs up in a fixed order and
 * stops at the first one it cannot find. It reports that ID by resource name in a
 * NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.R;

public final class InMeetingTitleInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnInMeetingBusiness;

  @NonNull
  public final ImageView btnInMeetingProtect;

  @NonNull
  public final ConstraintLayout inMeetingTitleTop;

  @NonNull
  public final ConstraintLayout inMeetingTitleTopBusiness;

  @NonNull
  public final ConstraintLayout meetingCodeBlock;

  @NonNull
  public final ConstraintLayout meetingCodeBlockBusiness;

  @NonNull
  public final AppCompatTextView tvInMeetingMeetingBusiness;

  @NonNull
  public final AppCompatTextView tvInMeetingMeetingCode;

  @NonNull
  public final AppCompatTextView tvInMeetingMeetingHideContent;

  /**
   * Typed only as View, so any view class carrying the vPlaceholding ID satisfies the lookup.
   */
  @NonNull
  public final View vPlaceholding;

  private InMeetingTitleInfoBinding(@NonNull View rootView,
      @NonNull ImageView btnInMeetingBusiness, @NonNull ImageView btnInMeetingProtect,
      @NonNull ConstraintLayout inMeetingTitleTop,
      @NonNull ConstraintLayout inMeetingTitleTopBusiness,
      @NonNull ConstraintLayout meetingCodeBlock,
      @NonNull ConstraintLayout meetingCodeBlockBusiness,
      @NonNull AppCompatTextView tvInMeetingMeetingBusiness,
      @NonNull AppCompatTextView tvInMeetingMeetingCode,
      @NonNull AppCompatTextView tvInMeetingMeetingHideContent, @NonNull View vPlaceholding) {
    this.rootView = rootView;
    this.btnInMeetingBusiness = btnInMeetingBusiness;
    this.btnInMeetingProtect = btnInMeetingProtect;
    this.inMeetingTitleTop = inMeetingTitleTop;
    this.inMeetingTitleTopBusiness = inMeetingTitleTopBusiness;
    this.meetingCodeBlock = meetingCodeBlock;
    this.meetingCodeBlockBusiness = meetingCodeBlockBusiness;
    this.tvInMeetingMeetingBusiness = tvInMeetingMeetingBusiness;
    this.tvInMeetingMeetingCode = tvInMeetingMeetingCode;
    this.tvInMeetingMeetingHideContent = tvInMeetingMeetingHideContent;
    this.vPlaceholding = vPlaceholding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each ViewBindings.findChildViewById call returns null when no view under rootView has the ID.
   * The declared type of the receiving local decides the cast, so a view of an unexpected class
   * under a matching ID fails with ClassCastException rather than a null.
   */
  @NonNull
  public static InMeetingTitleInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into a jump to the shared error path. id keeps
    // the last ID tried, so the message names the first absent view; later IDs are not checked.
    // For example, if the first four lookups succeed and meetingCodeBlock is missing, the
    // exception names meetingCodeBlock and the Business and text views are never searched.
    missingId: {
      id = R.id.btnInMeetingBusiness;
      ImageView btnInMeetingBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingBusiness == null) {
        break missingId;
      }

      id = R.id.btnInMeetingProtect;
      ImageView btnInMeetingProtect = ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingProtect == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleTop;
      ConstraintLayout inMeetingTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTitleTop == null) {
        break missingId;
      }

      id = R.id.inMeetingTitleTopBusiness;
      ConstraintLayout inMeetingTitleTopBusiness = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTitleTopBusiness == null) {
        break missingId;
      }

      id = R.id.meetingCodeBlock;
      ConstraintLayout meetingCodeBlock = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeBlock == null) {
        break missingId;
      }

      id = R.id.meetingCodeBlockBusiness;
      ConstraintLayout meetingCodeBlockBusiness = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeBlockBusiness == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMeetingBusiness;
      AppCompatTextView tvInMeetingMeetingBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMeetingBusiness == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMeetingCode;
      AppCompatTextView tvInMeetingMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMeetingCode == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMeetingHideContent;
      AppCompatTextView tvInMeetingMeetingHideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMeetingHideContent == null) {
        break missingId;
      }

      id = R.id.vPlaceholding;
      View vPlaceholding = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholding == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new InMeetingTitleInfoBinding(rootView, btnInMeetingBusiness, btnInMeetingProtect,
          inMeetingTitleTop, inMeetingTitleTopBusiness, meetingCodeBlock, meetingCodeBlockBusiness,
          tvInMeetingMeetingBusiness, tvInMeetingMeetingCode, tvInMeetingMeetingHideContent,
          vPlaceholding);
    }
    // getResourceName converts the int ID left in id into its resource name string for the
    // message; it throws Resources.NotFoundException instead if the ID is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InMeetingTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the panel is both added to and searched
    // under this parent; without it there is nowhere to attach the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // bind(parent) can then find them as its descendants.
    inflater.inflate(R.layout.panel_inmeeting_title_info, parent);
    return bind(parent);
  }
}
