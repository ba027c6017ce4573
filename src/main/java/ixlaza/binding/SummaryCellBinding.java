/*
 * Binds a summary cell made of a nested header and a LinearLayout that holds the summary entries.
 * bind finds the header view and delegates to SummaryHeaderBinding.bind for its children, then
 * finds the container. Any failure inside the header raises the header binding's own exception,
 * which names the header's missing child rather than cellHeader.
 */
package ixlaza.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

public final class SummaryCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final SummaryHeaderBinding header;

  private SummaryCellBinding(@NonNull LinearLayout root, @NonNull SummaryHeaderBinding header,
      @NonNull LinearLayout summaryContainer) {
    this.root = root;
    this.summaryContainer = summaryContainer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SummaryCellBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.cellHeader;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View cellHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellHeader == null) {
        break missingId;
      }
      // This runs before the container lookup, so a header problem is reported even if
      // ll_summary_container is also missing. The header view must be a LinearLayout for the
      // nested bind's cast to succeed.
      SummaryHeaderBinding header = SummaryHeaderBinding.bind(cellHeader);

      id = R.id.ll_summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // The root cast happens only after both the header and the container were found.
      return new SummaryCellBinding((LinearLayout) rootView, header, summaryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
