/*
 * Caches typed references to the three child views of an add-contacts switch row: a switch, a tag
 * icon and a title. inflate adds the layout's views into a caller-supplied parent and passes that
 * same parent to bind, so the parent becomes the binding's root. bind must run once those views
 * are in the tree, and it stops with an exception at the first required id it cannot find.
 */
package companycontacts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class AddContactsSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WMSwitch2 addContactsSwitch;

  @NonNull
  public final TagIconWrapperView tagIconView;

  @NonNull
  public final TextView tvAddContactsSwitchTitle;

  private AddContactsSwitchBinding(@NonNull View rootView, @NonNull WMSwitch2 addContactsSwitch,
      @NonNull TagIconWrapperView tagIconView, @NonNull TextView tvAddContactsSwitchTitle) {
    this.rootView = rootView;
    this.addContactsSwitch = addContactsSwitch;
    this.tagIconView = tagIconView;
    this.tvAddContactsSwitchTitle = tvAddContactsSwitchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views as children of
    // parent, so the return value can be dropped and parent is searched directly.
    inflater.inflate(R.layout.wm_company_contacts_inmeeting_add_contacts_switch_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddContactsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // After each lookup, id holds the id just tried, so a break leaves the first missing view's id
    // behind; for example, if the switch is found but the tag icon is not, id is R.id.tagIconView.
    missingId: {
      id = R.id.swAddContactsSwitch;
      WMSwitch2 addContactsSwitch = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
      if (addContactsSwitch == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      TagIconWrapperView tagIconView = (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      id = R.id.tvAddContactsSwitchTitle;
      TextView tvAddContactsSwitchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactsSwitchTitle == null) {
        break missingId;
      }

      return new AddContactsSwitchBinding(rootView, addContactsSwitch, tagIconView,
          tvAddContactsSwitchTitle);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
