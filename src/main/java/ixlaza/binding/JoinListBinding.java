package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;

import androidx.viewbinding.ViewBindings;

/**
 * The binding for layout {@code wm_historical_meetings_join_list_recycle}.
 */
public final class JoinListBinding implements ViewBinding {
    /**
     * The view corresponding to this binding.
     * @see #getRoot()
     */
    @NonNull
    private final View root;

    /**
     * The view with the ID {@code joinListRecyclerView}.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root is a plain View, and the recycler view is the only required child.
     */
    private JoinListBinding(@NonNull View root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds to the views inside {@code rootView}.
     */
    @NonNull
    public static JoinListBinding bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing, it is reported by its resource name.
        int id;
        // There is a single lookup, so a failure can only report joinListRecyclerView.
        missingId: {
            id = R.id.joinListRecyclerView;
            // The cast fails with a ClassCastException if the view with this ID is not a
            // RecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new JoinListBinding(rootView, recyclerView);
        }
        // This is reached only through a break, so id is joinListRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@code wm_historical_meetings_join_list_recycle} into a parent
     * view and binds to it.
     *
     * @param inflater The layout inflater for inflating the binding's views.
     * @param parent   The parent view to receive the inflated layout.
     */
    @NonNull
    public static JoinListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs despite @NonNull, because the annotation is not enforced at runtime.
        boolean attach = parent != null;
        if (!attach) {
            throw new NullPointerException("parent");
        }

        // The layout is attached to parent, and then parent is bound, so getRoot() returns parent
        // rather than the inflated layout.
        inflater.inflate(R.layout.wm_historical_meetings_join_list_recycle, parent);
        return bind(parent);
    }
}
