/*
 * Binds a layout inflated into a caller-supplied parent and exposes its one required child, a
 * RecordViewCardForQuateZo found by ID; the parent becomes the root.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.view.RecordViewCardForQuateZo;

import androidx.viewbinding.ViewBindings;

public final class RecordCardBinding implements ViewBinding {
    private final View rootView;

    public final RecordViewCardForQuateZo recordCard;

    private RecordCardBinding(View rootView, RecordViewCardForQuateZo recordCard) {
        this.rootView = rootView;
        this.recordCard = recordCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent as attach target, so parent must be non-null and ends up holding
     * the layout's views; bind then searches from parent.
     */
    public static RecordCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.wm_quick_record_meetlog_after_meeting, parent);
        return bind(parent);
    }

    public static RecordCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.record_card;
            // If a view with this ID exists but is of another type, the cast throws
            // ClassCastException instead of the missing-view error.
            RecordViewCardForQuateZo recordCard = (RecordViewCardForQuateZo) ViewBindings.findChildViewById(rootView, id);
            if (recordCard == null) {
                break missingId;
            }

            return new RecordCardBinding(rootView, recordCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
