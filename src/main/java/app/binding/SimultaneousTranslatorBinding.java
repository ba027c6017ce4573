/*
 * Binds the simultaneous-translation layout (a LinearLayout root holding two checkboxes, a
 * ConstraintLayout section, a translator RecyclerView, a WMMessageEx description and a prompt
 * text) to typed fields. inflate builds the layout detached, optionally adds it to parent, and
 * hands its root to bind; bind can also wrap a tree inflated elsewhere. bind looks up six ids in a
 * fixed order and throws naming the first one absent, so every field of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;

import androidx.viewbinding.ViewBindings;

public final class SimultaneousTranslatorBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * This field and switchSimultaneous are both CheckBox fields, told apart only by their ids.
   */
  @NonNull public final CheckBox cbExpandSimultaneousMembers;

  @NonNull public final ConstraintLayout clSimultaneous;

  @NonNull public final RecyclerView rvTranslator;

  @NonNull public final CheckBox switchSimultaneous;

  @NonNull public final WMMessageEx tvSiModifyDesc;

  @NonNull public final TextView tvSimultaneousPromp;

  private SimultaneousTranslatorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbExpandSimultaneousMembers, @NonNull ConstraintLayout clSimultaneous,
      @NonNull RecyclerView rvTranslator, @NonNull CheckBox switchSimultaneous,
      @NonNull WMMessageEx tvSiModifyDesc, @NonNull TextView tvSimultaneousPromp) {
    this.rootView = rootView;
    this.cbExpandSimultaneousMembers = cbExpandSimultaneousMembers;
    this.clSimultaneous = clSimultaneous;
    this.rvTranslator = rvTranslator;
    this.switchSimultaneous = switchSimultaneous;
    this.tvSiModifyDesc = tvSiModifyDesc;
    this.tvSimultaneousPromp = tvSimultaneousPromp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimultaneousTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root rather than parent;
    // parent, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_simultaneous_meeting_translator, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimultaneousTranslatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbExpandSimultaneousMembers;
      CheckBox cbExpandSimultaneousMembers = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbExpandSimultaneousMembers == null) {
        break missingId;
      }

      id = R.id.clSimultaneous;
      ConstraintLayout clSimultaneous = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSimultaneous == null) {
        break missingId;
      }

      id = R.id.rvTranslator;
      RecyclerView rvTranslator = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTranslator == null) {
        break missingId;
      }

      id = R.id.switchSimultaneous;
      CheckBox switchSimultaneous = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (switchSimultaneous == null) {
        break missingId;
      }

      id = R.id.tvSiModifyDesc;
      // The view found here must be a WMMessageEx or subclass; a plain TextView with this id makes
      // the cast throw ClassCastException, not the missing-view exception.
      WMMessageEx tvSiModifyDesc = (WMMessageEx) ViewBindings.findChildViewById(rootView, id);
      if (tvSiModifyDesc == null) {
        break missingId;
      }

      id = R.id.tvSimultaneousPromp;
      TextView tvSimultaneousPromp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimultaneousPromp == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all six lookups pass.
      return new SimultaneousTranslatorBinding((LinearLayout) rootView, cbExpandSimultaneousMembers,
          clSimultaneous, rvTranslator, switchSimultaneous, tvSiModifyDesc, tvSimultaneousPromp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
