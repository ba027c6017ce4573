/*
 * Binds the item_tips_record_type layout, whose root is a LinearLayout. inflate() inflates it
 * detached, optionally adds it to parent, and calls bind(). bind() takes the root itself as
 * container and looks up four descendants by id. The binding therefore exposes the root twice,
 * through getRoot() and as container.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;

import androidx.viewbinding.ViewBindings;

public final class RecordTypeTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView localRecordIcon;

  public final ImageView localRecordIcon2;

  public final TextView localRecordTipsText;

  public final FrameLayout recordIcon;

  private RecordTypeTipsBinding(LinearLayout rootView, LinearLayout container,
      ImageView localRecordIcon, ImageView localRecordIcon2, TextView localRecordTipsText,
      FrameLayout recordIcon) {
    this.rootView = rootView;
    this.container = container;
    this.localRecordIcon = localRecordIcon;
    this.localRecordIcon2 = localRecordIcon2;
    this.localRecordTipsText = localRecordTipsText;
    this.recordIcon = recordIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordTypeTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false, parent only shapes the root's LayoutParams; if attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tips_record_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordTypeTipsBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up because the id search covers only
      // descendants. The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when views are also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.localRecordIcon;
      ImageView localRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (localRecordIcon == null) {
        break missingId;
      }

      id = R.id.localRecordIcon2;
      ImageView localRecordIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (localRecordIcon2 == null) {
        break missingId;
      }

      id = R.id.localRecordTipsText;
      TextView localRecordTipsText = ViewBindings.findChildViewById(rootView, id);
      if (localRecordTipsText == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      FrameLayout recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      // localRecordIcon and localRecordIcon2 share a type, so their argument positions must match
      // the constructor exactly; a swap compiles without error.
      return new RecordTypeTipsBinding((LinearLayout) rootView, container, localRecordIcon,
          localRecordIcon2, localRecordTipsText, recordIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
