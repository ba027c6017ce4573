/*
 * Wraps a list item whose root view is itself an ExternalContactsItemView, exposing the same
 * instance as getRoot() and itemView. Only bind is offered, so callers inflate the view themselves
 * and pass it in.
 */
package companycontacts.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.companycontacts.view.ExternalContactsItemView;

public final class ExternalContactsItemBinding implements ViewBinding {
    @NonNull
    private final ExternalContactsItemView rootView;

    @NonNull
    public final ExternalContactsItemView itemView;

    private ExternalContactsItemBinding(
            @NonNull ExternalContactsItemView rootView,
            @NonNull ExternalContactsItemView itemView
    ) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public ExternalContactsItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalContactsItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check gives a null argument a clear NPE
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        ExternalContactsItemView itemView = (ExternalContactsItemView) rootView;

        return new ExternalContactsItemBinding((ExternalContactsItemView) rootView, itemView);
    }
}
