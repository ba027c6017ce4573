/*
 * Carries an Android Bundle of parameters and hands back the same reference it was given.
 */
package app.model;

import android.os.Bundle;

public final class ParamsBundle {
    private final Bundle params;

    public ParamsBundle(Bundle params) {
        this.params = params;
    }
    public final Bundle getParams() { return params; }
}
