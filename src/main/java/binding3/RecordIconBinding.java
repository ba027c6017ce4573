package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.RecordIconView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of a record icon whose root is a RecordIconView. All five children are required.
 */
public final class RecordIconBinding implements ViewBinding {
  @NonNull
  private final RecordIconView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView limitFreeTv;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final CommonRedDotView recordRedDot;

  private RecordIconBinding(@NonNull RecordIconView rootView, @NonNull ImageView iv,
      @NonNull TextView limitFreeTv, @NonNull TextView nameTV, @NonNull ImageView newIcon,
      @NonNull CommonRedDotView recordRedDot) {
    this.rootView = rootView;
    this.iv = iv;
    this.limitFreeTv = limitFreeTv;
    this.nameTV = nameTV;
    this.newIcon = newIcon;
    this.recordRedDot = recordRedDot;
  }

  @Override
  @NonNull
  public RecordIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent child, whose ID is then reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.limitFreeTv;
      TextView limitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (limitFreeTv == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.newIcon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.recordRedDot;
      CommonRedDotView recordRedDot = ViewBindings.findChildViewById(rootView, id);
      if (recordRedDot == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new RecordIconBinding((RecordIconView) rootView, iv, limitFreeTv, nameTV, newIcon,
          recordRedDot);
    }
    // The resource name makes the exception name the missing view, for example an absent
    // recordRedDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
