// Stand-in for androidx.viewbinding.ViewBinding (the registry does not serve
// androidx.databinding:viewbinding): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
