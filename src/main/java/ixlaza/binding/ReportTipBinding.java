/*
 * Exposes the single TextView tvReport beneath a ConstraintLayout root. bind looks it up and
 * throws a NullPointerException naming R.id.tvReport when it is absent. Otherwise it casts the
 * root, which raises ClassCastException if the root is a different view type.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.historicalmeetings.R;

public final class ReportTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReport;

  private ReportTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ReportTipBinding((ConstraintLayout) rootView, tvReport);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing view produces a
    // message ending in id/tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
