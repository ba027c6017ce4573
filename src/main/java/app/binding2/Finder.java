package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of this package's bindings: the child of rootView with the given id, or null. */
final class Finder {
    private Finder() {
    }

    static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
