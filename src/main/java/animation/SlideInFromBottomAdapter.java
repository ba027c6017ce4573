/*
 * Slides each newly bound item up into place by supplying one translationY animator to the
 * wrapper.
 */
package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SlideInFromBottomAdapter extends AnimatedAdapterWrapper {

	public SlideInFromBottomAdapter(RecyclerView.Adapter adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] createAnimators(View view) {
		// Starts the view one measured height below its place and moves it back to 0.
		return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
	}
}
