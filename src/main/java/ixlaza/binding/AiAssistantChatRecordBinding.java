/*
 * Holds typed references to the views of a chat record layout whose root is a ConstraintLayout:
 * two chat item views and a header that is wrapped in its own SummaryHeaderBinding. bind looks up
 * each child by resource id in a fixed order and builds the instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find, and
 * skips the lookups after it.
 */
package ixlaza.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.module.historicalmeetings.view.AiAssistantChatRecordItemView;

import androidx.viewbinding.ViewBindings;

public final class AiAssistantChatRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AiAssistantChatRecordItemView aiChatItem1;

    @NonNull
    public final AiAssistantChatRecordItemView aiChatItem2;

    @NonNull
    public final SummaryHeaderBinding cellHeader;

    private AiAssistantChatRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AiAssistantChatRecordItemView aiChatItem1,
            @NonNull AiAssistantChatRecordItemView aiChatItem2,
            @NonNull SummaryHeaderBinding cellHeader) {
        this.rootView = rootView;
        this.aiChatItem1 = aiChatItem1;
        this.aiChatItem2 = aiChatItem2;
        this.cellHeader = cellHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiAssistantChatRecordBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup drops out of this labeled block with id still holding the id just
        // searched, and the code after the block uses that id to name the missing view.
        missingId: {
            id = R.id.aiChatItem1;
            AiAssistantChatRecordItemView aiChatItem1 = (AiAssistantChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
            if (aiChatItem1 != null) {
                id = R.id.aiChatItem2;
                AiAssistantChatRecordItemView aiChatItem2 = (AiAssistantChatRecordItemView) ViewBindings.findChildViewById(rootView, id);
                if (aiChatItem2 != null) {
                    id = R.id.cellHeader;
                    View cellHeader = ViewBindings.findChildViewById(rootView, id);
                    if (cellHeader != null) {
                        // The header view gets its own binding, so that binding's required
                        // children are checked here too, and its own exception propagates out of
                        // this call if one is absent.
                        SummaryHeaderBinding binding_cellHeader = SummaryHeaderBinding.bind(cellHeader);

                        // The cast assumes the root passed in is a ConstraintLayout; any other
                        // root class fails with ClassCastException, not with the missing-view
                        // message.
                        return new AiAssistantChatRecordBinding((ConstraintLayout) rootView,
                                aiChatItem1, aiChatItem2, binding_cellHeader);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
