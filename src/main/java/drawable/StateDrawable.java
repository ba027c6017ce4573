/*
 * Abstract base for drawables that choose among child drawables by view state. Its
 * StateDrawableState keeps a stateSets array parallel to the child list: addStateSet stores each
 * spec at the index addChild returns, growArray keeps the array at the same capacity, and
 * indexOfStateSet returns the first child whose spec matches. Item specs come from XML attributes
 * through getStateFromAttributes. Subclasses implement onStateChange, which applyTheme re-runs on
 * the current state.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;

public abstract class StateDrawable extends ArchListItem {
    /**
     * Typed view of the constant state, set only through setConstantState; mutate dereferences it,
     * so it must be set before mutate is called.
     */
    private StateDrawableState drawableState;
    private boolean mutated;

    /**
     * A null state sets nothing here, so drawableState stays null.
     */
    StateDrawable(StateDrawableState state) {
        if (state != null)
            setConstantState(state);
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        super.applyTheme(theme);
        onStateChange(getState());
    }

    @Override
    void setConstantState(GeneralInfo state) {
        super.setConstantState(state);
        // Other GeneralInfo types still reach super but leave drawableState unchanged.
        if (state instanceof StateDrawableState)
            this.drawableState = (StateDrawableState)state;
    }

    // Collects the state attributes of an item; attributes set to false are stored negated.
    int[] getStateFromAttributes(AttributeSet attrs) {
        // Example: attributes id, state_pressed="true", state_checked="false" and drawable fill
        // states as [pressed, -checked, 0, 0] with j = 2, and the trim returns [pressed,
        // -checked]. Attributes whose resource id is 0 are skipped as well.
        int count = attrs.getAttributeCount();
        int[] states = new int[count];
        int j = 0;
        for (int k = 0; k < count; k++) {
            int attr = attrs.getAttributeNameResource(k);
            if (attr != 0 &&
                attr != android.R.attr.id && attr != android.R.attr.drawable) {
                int next = j + 1;
                if (!attrs.getAttributeBooleanValue(k, false))
                    attr = -attr;
                states[j] = attr;
                j = next;
            }
        }
        return StateSet.trimStateSet(states, j);
    }

    @Override
    public Drawable mutate() {
        // The short-circuit calls super.mutate only until the first success, so onMutate runs
        // once, and only when super returns this object.
        if (!this.mutated && super.mutate() == this) {
            this.drawableState.onMutate();
            this.mutated = true;
        }
        return this;
    }

    @Override
    protected abstract boolean onStateChange(int[] state);

    static abstract class StateDrawableState extends GeneralInfo {
        /**
         * Entry i is the spec for child i; entries past the child count stay null.
         */
        int[][] stateSets;

        StateDrawableState(StateDrawableState orig, StateDrawable owner, Resources res) {
            super(orig, owner, res);
            if (orig != null) {
                // The array is shared with orig, not copied, so both states write to the same
                // slots until growArray gives one of them a new array.
                this.stateSets = orig.stateSets;
            } else {
                this.stateSets = new int[getCapacity()][];
            }
        }

        /**
         * Linear search in child order where the first match wins; a null or empty spec matches
         * any state and hides every later child. Returns -1 when nothing matches, including when
         * there are no children.
         */
        int indexOfStateSet(int[] stateSet) {
            int[][] sets = this.stateSets;
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(sets[i], stateSet))
                    return i;
            }
            return -1;
        }

        @Override
        abstract void onMutate();

        @Override
        public void growArray(int oldSize, int newSize) {
            super.growArray(oldSize, newSize);
            int[][] grown = new int[newSize][];
            // Copies oldSize entries, so newSize must be at least oldSize or arraycopy throws.
            System.arraycopy(this.stateSets, 0, grown, 0, oldSize);
            this.stateSets = grown;
        }

        /**
         * Stores the spec by reference at the child's own index, so indices from indexOfStateSet
         * address children directly.
         */
        int addStateSet(int[] stateSet, Drawable drawable) {
            int i = addChild(drawable);
            this.stateSets[i] = stateSet;
            return i;
        }
    }
}
