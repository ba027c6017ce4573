/*
 * Binds the rooms_controller_pair layout, giving typed access to ten views found below its root by
 * id. The inflate overloads produce the tree and call bind. bind checks the ids one by one in a
 * fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException that names the first missing id. The root here is kept as a plain View, so
 * any view type is accepted as root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.roomscontroller.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class RoomsControllerPairBinding implements ViewBinding {
  /**
   * A plain View, so bind applies no cast and getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers need their own cast to use any subclass methods; bind checks
   * only that a view with this id exists.
   */
  @NonNull
  public final View bleDevicesRecyclerView;

  @NonNull
  public final CommonProgressButton btnRoomsControllerPair;

  @NonNull
  public final CastCodeEditText etPairCode;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final View ibClearPairCode;

  @NonNull
  public final View layoutPairMaxTips;

  @NonNull
  public final TextView tvPairMaxTips;

  @NonNull
  public final TextView tvPairSubTitle;

  @NonNull
  public final TextView tvPairTitle;

  @NonNull
  public final TextView tvRoomsControllerGuide;

  /**
   * Private; bind calls it only after all ten lookups succeed, so no field is ever null.
   */
  private RoomsControllerPairBinding(@NonNull View rootView, @NonNull View bleDevicesRecyclerView, @NonNull CommonProgressButton btnRoomsControllerPair, @NonNull CastCodeEditText etPairCode, @NonNull HeaderView headerView, @NonNull View ibClearPairCode, @NonNull View layoutPairMaxTips, @NonNull TextView tvPairMaxTips, @NonNull TextView tvPairSubTitle, @NonNull TextView tvPairTitle, @NonNull TextView tvRoomsControllerGuide) {
    this.rootView = rootView;
    this.bleDevicesRecyclerView = bleDevicesRecyclerView;
    this.btnRoomsControllerPair = btnRoomsControllerPair;
    this.etPairCode = etPairCode;
    this.headerView = headerView;
    this.ibClearPairCode = ibClearPairCode;
    this.layoutPairMaxTips = layoutPairMaxTips;
    this.tvPairMaxTips = tvPairMaxTips;
    this.tvPairSubTitle = tvPairSubTitle;
    this.tvPairTitle = tvPairTitle;
    this.tvRoomsControllerGuide = tvRoomsControllerGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsControllerPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsControllerPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching root to parent, since an attaching inflate
    // would return parent instead of the layout's root.
    View root = inflater.inflate(R.layout.rooms_controller_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If, for example, the first five succeed and layoutPairMaxTips is
   * missing, the remaining four are never searched and the error names layoutPairMaxTips.
   */
  @NonNull
  public static RoomsControllerPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bleDevicesRecyclerView;
      View bleDevicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bleDevicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnRoomsControllerPair;
      CommonProgressButton btnRoomsControllerPair = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomsControllerPair == null) {
        break missingId;
      }

      id = R.id.etPairCode;
      CastCodeEditText etPairCode = ViewBindings.findChildViewById(rootView, id);
      if (etPairCode == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ibClearPairCode;
      View ibClearPairCode = ViewBindings.findChildViewById(rootView, id);
      if (ibClearPairCode == null) {
        break missingId;
      }

      id = R.id.layoutPairMaxTips;
      View layoutPairMaxTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairMaxTips == null) {
        break missingId;
      }

      id = R.id.tvPairMaxTips;
      TextView tvPairMaxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPairMaxTips == null) {
        break missingId;
      }

      id = R.id.tvPairSubTitle;
      TextView tvPairSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPairTitle;
      TextView tvPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTitle == null) {
        break missingId;
      }

      id = R.id.tvRoomsControllerGuide;
      TextView tvRoomsControllerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomsControllerGuide == null) {
        break missingId;
      }

      // The root goes in uncast, so any View with these ten descendants can be bound.
      return new RoomsControllerPairBinding(rootView, bleDevicesRecyclerView, btnRoomsControllerPair, etPairCode, headerView, ibClearPairCode, layoutPairMaxTips, tvPairMaxTips, tvPairSubTitle, tvPairTitle, tvRoomsControllerGuide);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
