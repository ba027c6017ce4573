/*
 * Wraps another RecyclerView adapter and hands it item counts, ids, view types, holder creation,
 * binding and lifecycle callbacks, while playing subclass-supplied animators on each item view as
 * it is bound. lastAnimatedPosition records the last position animated, so by default only
 * positions beyond it animate and scrolling back does not replay them. Observers are registered on
 * both this adapter and the wrapped one, so change notifications raised by the wrapped adapter
 * reach the RecyclerView.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimatedAdapterWrapper extends RecyclerView.Adapter {
	private final RecyclerView.Adapter wrappedAdapter;
	/**
	 * Starts at -1 so that position 0 counts as new on its first bind.
	 */
	private int lastAnimatedPosition = -1;
	/**
	 * When false, every bind animates, whatever its position.
	 */
	private boolean onlyAnimateNewItems = true;
	private Interpolator interpolator = new LinearInterpolator();

	public AnimatedAdapterWrapper(RecyclerView.Adapter wrappedAdapter) {
		this.wrappedAdapter = wrappedAdapter;
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		wrappedAdapter.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		wrappedAdapter.onViewRecycled(holder);
		super.onViewRecycled(holder);
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.registerAdapterDataObserver(observer);
		wrappedAdapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		wrappedAdapter.unregisterAdapterDataObserver(observer);
	}

	@Override
	public int getItemCount() {
		return wrappedAdapter.getItemCount();
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

	@Override
	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		wrappedAdapter.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		wrappedAdapter.onBindViewHolder(holder, position);

		int adapterPosition = holder.getAdapterPosition();
		// Example: after positions 0 to 9 animated (lastAnimatedPosition 9), rebinding position 4
		// goes to the else branch, while binding 10 animates and moves the mark to 10.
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
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return wrappedAdapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		wrappedAdapter.onViewAttachedToWindow(holder);
	}

	/**
	 * Subclasses return the animators to play on a freshly bound item view; each is given a 250 ms
	 * duration.
	 */
	protected abstract Animator[] createAnimators(View view);
}
