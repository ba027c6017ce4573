/*
 * Wraps another RecyclerView.g_2 and gives item views an entry animation. Every override forwards
 * to the wrapped adapter, some after or before calling the superclass. u delegates first and then
 * decides whether to animate. Subclasses supply the Animator objects through createAnimators. The
 * one changing state is lastAnimatedPosition, which u advances, so by default a position animates
 * only when it is beyond every position animated before.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimatedAdapterWrapper extends RecyclerView.g_2 {
	private final RecyclerView.g_2 wrappedAdapter;
	/**
	 * Highest holder position animated so far; starting at -1 lets position 0 animate on its first
	 * binding.
	 */
	private int lastAnimatedPosition = -1;
	private boolean onlyAnimateNewItems = true;
	private Interpolator interpolator = new LinearInterpolator();

	public AnimatedAdapterWrapper(RecyclerView.g_2 wrappedAdapter) {
		this.wrappedAdapter = wrappedAdapter;
	}

	@Override
	public void A(RecyclerView.z_2 holder) {
		super.A(holder);
		wrappedAdapter.A(holder);
	}

	@Override
	public void B(RecyclerView.z_2 holder) {
		wrappedAdapter.B(holder);
		super.B(holder);
	}

	@Override
	public void C(RecyclerView.i_2 observer) {
		super.C(observer);
		wrappedAdapter.C(observer);
	}

	@Override
	public void E(RecyclerView.i_2 observer) {
		super.E(observer);
		wrappedAdapter.E(observer);
	}

	@Override
	public int e() {
		return wrappedAdapter.e();
	}

	@Override
	public long f(int position) {
		return wrappedAdapter.f(position);
	}

	@Override
	public int g(int position) {
		return wrappedAdapter.g(position);
	}

	@Override
	public void t(RecyclerView recyclerView) {
		super.t(recyclerView);
		wrappedAdapter.t(recyclerView);
	}

	@Override
	public void u(RecyclerView.z_2 holder, int position) {
		wrappedAdapter.u(holder, position);

		int adapterPosition = holder.getAdapterPosition();
		// Example with the default flag: binding positions 0, 1 and 2 animates each and leaves 2
		// here; rebinding position 1 later fails 1 > 2 and takes the else branch.
		if (!onlyAnimateNewItems || adapterPosition > lastAnimatedPosition) {
			for (Animator animator : createAnimators(holder.itemView)) {
				animator.setDuration(250).start();
				animator.setInterpolator(interpolator);
			}
			lastAnimatedPosition = adapterPosition;
		} else {
			BinderCallback.reset(holder.itemView);
		}
	}


	@Override
	public RecyclerView.z_2 w(ViewGroup parent, int viewType) {
		return wrappedAdapter.w(parent, viewType);
	}

	@Override
	public void x(RecyclerView recyclerView) {
		super.x(recyclerView);
		wrappedAdapter.x(recyclerView);
	}

	@Override
	public void z(RecyclerView.z_2 holder) {
		super.z(holder);
		wrappedAdapter.z(holder);
	}

	/**
	 * Receives the item's root view on each qualifying bind; every Animator in the returned array
	 * gets a 250 ms duration and is started.
	 */
	protected abstract Animator[] createAnimators(View view);
}
