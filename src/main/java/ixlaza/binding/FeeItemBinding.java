package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a fee cell with a summary header, an order ConstraintLayout and three fee text
 * views.
 */
public final class FeeItemBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * The view with the ID {@code cellHeader}.
     *
     * @see SummaryHeaderBinding
     */
    @NonNull
    public final SummaryHeaderBinding cellHeader;

    /**
     * The view with the ID {@code clPayMeetingOrder}.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout payOrder;

    /**
     * The view with the ID {@code tvFee}.
     */
    @NonNull
    public final android.widget.TextView fee;

    /**
     * The view with the ID {@code tvFeeDesc}.
     */
    @NonNull
    public final android.widget.TextView feeDesc;

    /**
     * The view with the ID {@code tvFeeTitle}.
     */
    @NonNull
    public final android.widget.TextView feeTitle;

    /**
     * fee, feeDesc and feeTitle share a type, so their argument order in bind decides the wiring.
     */
    private FeeItemBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull SummaryHeaderBinding cellHeader,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout payOrder,
            @NonNull android.widget.TextView fee, @NonNull android.widget.TextView feeDesc,
            @NonNull android.widget.TextView feeTitle) {
        this.root = root;
        this.cellHeader = cellHeader;
        this.payOrder = payOrder;
        this.fee = fee;
        this.feeDesc = feeDesc;
        this.feeTitle = feeTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static FeeItemBinding bind(@NonNull android.view.View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order is cellHeader, clPayMeetingOrder, tvFee, tvFeeDesc, tvFeeTitle. Only the first
        // missing ID is reported.
        missingId: {
            id = R.id.cellHeader;
            View cellHeader = ViewBindings.findChildViewById(rootView, id);
            if (cellHeader == null) {
                break missingId;
            }
            SummaryHeaderBinding cellHeaderBinding = SummaryHeaderBinding.bind(cellHeader);

            id = R.id.clPayMeetingOrder;
            // The cast fails with a ClassCastException if the view with this ID is not a
            // ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout payOrder = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (payOrder == null) {
                break missingId;
            }

            id = R.id.tvFee;
            android.widget.TextView fee = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (fee == null) {
                break missingId;
            }

            id = R.id.tvFeeDesc;
            android.widget.TextView feeDesc = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeDesc == null) {
                break missingId;
            }

            id = R.id.tvFeeTitle;
            android.widget.TextView feeTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found.
            return new FeeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cellHeaderBinding,
                    payOrder, fee, feeDesc, feeTitle);
        }
        // This is reached only through a break, so id names the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
