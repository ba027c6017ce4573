/*
 * A RecyclerView that wraps the given adapter when header or footer views exist at setAdapter
 * time, so header rows come first, then the adapter's items, then footer rows. The wrapper holds
 * the same header and footer list objects as the view. It maps a position to an item by
 * subtracting the header count. Header rows get view type -1 and footer rows -2, and every other
 * position goes to the wrapped adapter.
 */
package com.tencent.wemeet.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 支持配置Header和Footer的{@link RecyclerView}
 */
public class CustomizeRecyclerView extends RecyclerView {
    /**
     * Adapter handed to the superclass: either the caller's adapter or a header/footer wrapper
     * around it.
     */
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Views shown before the adapter's items; the same list object is passed to the wrapper, so
     * the wrapper sees any later change to it.
     */
    private final ArrayList headers = new ArrayList();
    private final ArrayList footers = new ArrayList();

    public CustomizeRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        wrappedAdapter = adapter;
        // Wrapping is decided once per call: lists that become non-empty after setAdapter cause no
        // wrapping until setAdapter is called again.
        if (this.headers.size() > 0 || this.footers.size() > 0) {
            Log.d("CustomizeRecyclerView",
                    "use HeaderViewRecyclerAdapter");
            wrappedAdapter = new HeaderViewRecyclerAdapter(this.headers, this.footers, adapter);
        }
        super.setAdapter(wrappedAdapter);
    }

    /**
     * Positions run headers, then wrapped items, then footers. View types -1 and -2 are reserved,
     * so the wrapped adapter must not return them, or its rows would be created as header or
     * footer holders.
     */
    private static class HeaderViewRecyclerAdapter extends Adapter {
        private final Adapter wrappedAdapter;
        private final ArrayList headers;
        private final ArrayList footers;

        public HeaderViewRecyclerAdapter(final ArrayList headers, final ArrayList footers,
                final Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            // Null lists become empty ones, so the count methods never see null.
            if (headers == null) {
                this.headers = new ArrayList();
            } else {
                this.headers = headers;
            }

            if (footers == null) {
                this.footers = new ArrayList();
            } else {
                this.footers = footers;
            }
        }

        private int getFooterCount() {
            return this.footers.size();
        }

        private int getHeaderCount() {
            return this.headers.size();
        }

        @Override
        public int getItemCount() {
            if (wrappedAdapter != null) {
                Log.i("CustomizeRecyclerView",
                        "" + getHeaderCount() + getFooterCount()
                        + wrappedAdapter.getItemCount());
                // Example: 2 headers, 1 footer and 5 wrapped items give 8 rows.
                return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
            } else {
                Log.i("CustomizeRecyclerView",
                        "" + getFooterCount() + getHeaderCount());
                return getFooterCount() + getHeaderCount();
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // Continuing that example, positions 0-1 return -1, positions 2-6 return the wrapped
            // types of items 0-4, and position 7 returns -2. With no wrapped adapter, every
            // position past the headers is a footer.
            final int numHeaders = getHeaderCount();
            if (position < numHeaders) {
                return -1;
            } else {
                final int adjPosition = position - numHeaders;
                final int adapterCount;
                if (wrappedAdapter != null) {
                    adapterCount = wrappedAdapter.getItemCount();
                    if (adjPosition < adapterCount) {
                        return wrappedAdapter.getItemViewType(adjPosition);
                    }
                }
                return -2;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final int numHeaders = getHeaderCount();
            // Header and footer rows are not bound; their holders show the views as given.
            if (position >= numHeaders) {
                final int adjPosition = position - numHeaders;
                final int adapterCount;
                if (wrappedAdapter != null) {
                    adapterCount = wrappedAdapter.getItemCount();
                    if (adjPosition < adapterCount) {
                        wrappedAdapter.onBindViewHolder(holder, adjPosition);
                    }
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (-1 == viewType) {
                // Holders for type -1 always wrap the first header view, and holders for type -2
                // the first footer view.
                return new HeaderViewHolder((View) this.headers.get(0));
            } else if (-2 == viewType) {
                return new HeaderViewHolder((View) this.footers.get(0));
            } else {
                // All other types come from the wrapped adapter, which this branch expects to be
                // non-null.
                return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        /**
         * Plain holder around a header or footer view, adding nothing to ViewHolder.
         */
        private static class HeaderViewHolder extends ViewHolder {
            public HeaderViewHolder(final View itemView) {
                super(itemView);
            }
        }
    }
}
