/*
 * Binds a layout whose root is itself a MeetLogInviteWebVIew; webView and getRoot return the same
 * object, and bind does no ID lookups, only a null check and a cast.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;
import com.tencent.wemeet.module.beldalio.activity.MeetLogInviteWebVIew;

public final class MeetLogInviteWebViewBinding implements ViewBinding {
    private final MeetLogInviteWebVIew rootView;

    public final MeetLogInviteWebVIew webView;

    private MeetLogInviteWebViewBinding(MeetLogInviteWebVIew rootView, MeetLogInviteWebVIew webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public MeetLogInviteWebVIew getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no parent layout parameters and is left unattached.
     */
    public static MeetLogInviteWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent when attachToParent is true, which
     * needs a non-null parent.
     */
    public static MeetLogInviteWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wm_quick_record_activity_invite_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetLogInviteWebViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        MeetLogInviteWebVIew webView = (MeetLogInviteWebVIew) rootView;

        return new MeetLogInviteWebViewBinding((MeetLogInviteWebVIew) rootView, webView);
    }
}
