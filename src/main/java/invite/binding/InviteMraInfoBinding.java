/*
 * Exposes the views of the invite_mra_info_view layout as typed final fields, so callers reach
 * them without repeated id lookups. There are two ways in: inflate adds the layout's views to a
 * given parent and then binds that parent, while bind works on any view that already holds the
 * layout. bind looks up eighteen child ids in a fixed order and builds an instance only when every
 * one is found, so no public field of a built instance is null. On the first id that is absent it
 * stops and throws a NullPointerException naming that id.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;

import androidx.viewbinding.ViewBindings;

/**
 * Holds its views in final fields set once by the private constructor, so a binding never changes
 * after bind returns and stays tied to the one root it was built from.
 */
public final class InviteMraInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CommonProgressButton btnInvite;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clClusterContainer;

  @NonNull
  public final ConstraintLayout clInputContainer;

  @NonNull
  public final ConstraintLayout clProtocolContainer;

  @NonNull
  public final AppCompatEditText evInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rlTitleBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAdvanceSettings;

  @NonNull
  public final TextView tvCallingStatus;

  @NonNull
  public final TextView tvCluster;

  @NonNull
  public final TextView tvClusterlSelect;

  @NonNull
  public final TextView tvInviteTips;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * eighteen lookups have returned non-null views.
   */
  private InviteMraInfoBinding(@NonNull View rootView, @NonNull CommonProgressButton btnInvite,
      @NonNull ConstraintLayout clBottomBar, @NonNull ConstraintLayout clClusterContainer,
      @NonNull ConstraintLayout clInputContainer, @NonNull ConstraintLayout clProtocolContainer,
      @NonNull AppCompatEditText evInput, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rlTitleBar, @NonNull ScrollView scrollView, @NonNull View space,
      @NonNull TextView tvAdvanceSettings, @NonNull TextView tvCallingStatus,
      @NonNull TextView tvCluster, @NonNull TextView tvClusterlSelect,
      @NonNull TextView tvInviteTips, @NonNull TextView tvProtocol,
      @NonNull TextView tvProtocolSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.clBottomBar = clBottomBar;
    this.clClusterContainer = clClusterContainer;
    this.clInputContainer = clInputContainer;
    this.clProtocolContainer = clProtocolContainer;
    this.evInput = evInput;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.scrollView = scrollView;
    this.space = space;
    this.tvAdvanceSettings = tvAdvanceSettings;
    this.tvCallingStatus = tvCallingStatus;
    this.tvCluster = tvCluster;
    this.tvClusterlSelect = tvClusterlSelect;
    this.tvInviteTips = tvInviteTips;
    this.tvProtocol = tvProtocol;
    this.tvProtocolSelect = tvProtocolSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteMraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail here with the message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate with a non-null root attaches the inflated views to
    // parent, and bind then searches parent, so calling inflate twice on one parent adds the
    // layout twice.
    inflater.inflate(R.layout.invite_mra_info_view, parent);
    return bind(parent);
  }

  /**
   * Precondition: rootView must contain every listed id, each with a view of the declared class.
   * findChildViewById is generic, so a view of the wrong class fails with a ClassCastException at
   * the assignment rather than returning null.
   */
  @NonNull
  public static InviteMraInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The variable id always holds the id currently being looked up, so a break leaves this block
    // with exactly the id that was not found and skips the return below.
    missingId: {
      // The order of these lookups decides which id is reported: if both btnInvite and tvTitle are
      // absent, only btnInvite is named, because the first break ends the search.
      id = R.id.btnInvite;
      CommonProgressButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.clClusterContainer;
      ConstraintLayout clClusterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClusterContainer == null) {
        break missingId;
      }

      id = R.id.clInputContainer;
      ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputContainer == null) {
        break missingId;
      }

      id = R.id.clProtocolContainer;
      ConstraintLayout clProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProtocolContainer == null) {
        break missingId;
      }

      id = R.id.evInput;
      AppCompatEditText evInput = ViewBindings.findChildViewById(rootView, id);
      if (evInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      ConstraintLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      // Declared as a plain View, so any widget class carrying this id satisfies the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAdvanceSettings;
      TextView tvAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.tvCallingStatus;
      TextView tvCallingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallingStatus == null) {
        break missingId;
      }

      id = R.id.tvCluster;
      TextView tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      // The resource id is spelled tvClusterlSelect while the field is tvClusterlSelect; renaming
      // one without the other breaks the lookup.
      id = R.id.tvClusterlSelect;
      TextView tvClusterlSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvClusterlSelect == null) {
        break missingId;
      }

      id = R.id.tvInviteTips;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvProtocolSelect;
      TextView tvProtocolSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the arguments must follow the
      // constructor's parameter order, and since many neighbouring parameters share a type, a swap
      // would still compile.
      return new InviteMraInfoBinding(rootView, btnInvite, clBottomBar, clClusterContainer,
          clInputContainer, clProtocolContainer, evInput, ivClose, rlTitleBar, scrollView, space,
          tvAdvanceSettings, tvCallingStatus, tvCluster, tvClusterlSelect, tvInviteTips, tvProtocol,
          tvProtocolSelect, tvTitle);
    }
    // Resources.getResourceName returns the full name in the form package:type/entry, for example
    // one ending in id/evInput. It throws Resources.NotFoundException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
