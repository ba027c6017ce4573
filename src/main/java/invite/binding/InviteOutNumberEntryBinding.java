/*
 * Binds the two text views of the invite_out_number_entry layout to typed fields. inflate attaches
 * the layout to a parent and binds that parent, and bind accepts any view already holding the
 * layout. If either id is missing, bind throws a NullPointerException naming the first one not
 * found.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class InviteOutNumberEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView outNumber;

  @NonNull
  public final TextView outNumberTitle;

  private InviteOutNumberEntryBinding(@NonNull View rootView, @NonNull TextView outNumber,
      @NonNull TextView outNumberTitle) {
    this.rootView = rootView;
    this.outNumber = outNumber;
    this.outNumberTitle = outNumberTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteOutNumberEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent explicitly, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; the binding's root is therefore parent itself.
    inflater.inflate(R.layout.invite_out_number_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static InviteOutNumberEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // outNumber is looked up by tvOutNumber and outNumberTitle by tvOutNumberTitle. The fields
      // drop the id prefix, so a search for a field name will not find its id.
      id = R.id.tvOutNumber;
      TextView outNumber = ViewBindings.findChildViewById(rootView, id);
      if (outNumber == null) {
        break missingId;
      }

      id = R.id.tvOutNumberTitle;
      TextView outNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (outNumberTitle == null) {
        break missingId;
      }

      return new InviteOutNumberEntryBinding(rootView, outNumber, outNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
