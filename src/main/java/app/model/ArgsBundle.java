/*
 * Carries an Android Bundle of arguments and hands back the same reference it was given.
 */
package app.model;

import android.os.Bundle;

public final class ArgsBundle {
    private final Bundle args;

    public ArgsBundle(Bundle args) {
        this.args = args;
    }
    public final Bundle getArgs() { return args; }
}
