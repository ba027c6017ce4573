/*
 * Small view utilities: they read margins, set margins and padding only when values change, check
 * visibility, add parentless views to a container and throttle clicks. Throttling works through
 * ClickBinder. setClickListenerWithInterval wraps the listener so each click passes through
 * performThrottledClick. That method keeps the last accepted click time in the view's tag under
 * R.id.tag_last_click_time.
 */
package app.util;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tencent.wwlink.R;

public abstract class ViewHelper {

    /**
     * Default throttle window: the platform jump-tap timeout plus 50 ms.
     */
    public final static int clickInterval = ViewConfiguration.getJumpTapTimeout() + 50;

    /**
     * direction: 0 left, 1 top, 2 right, 3 bottom.
     */
    public static int getMargin(View view, int direction) {

        // Stays 0 for a null view, for layout params without margins, and for a direction outside
        // 0-3.
        int margin = 0;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {

                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) params;
                if (direction == 0) {
                    margin = (p.leftMargin);
                }
                if (1 == direction) {
                    margin = (p.topMargin);
                }
                if (2 == direction) {
                    margin = (p.rightMargin);
                }
                if (3 == direction) {
                    margin = (p.bottomMargin);
                }
            }
        }

        return margin;
    }

    /**
     * Sets the layout margins in pixels. Leaves a margin unchanged if the provided value is negative
     *
     * @param view   the view to modify. Must be inside a {@link ViewGroup} container.
     * @param left   left margin to set. In pixels.
     * @param top    top margin to set. In pixels.
     * @param right  right margin to set. In pixels.
     * @param bottom bottom margin to set. In pixels.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) params;
                // setLayoutParams is called only when something changed, since it requests a new
                // layout.
                boolean changed = false;

                if (left > -1 && p.leftMargin != left) {
                    p.leftMargin = left;
                    changed = true;
                }
                if (top > -1 && p.topMargin != top) {
                    p.topMargin = top;
                    changed = true;
                }
                if (right > -1 && p.rightMargin != right) {
                    p.rightMargin = right;
                    changed = true;
                }
                if (bottom > -1 && p.bottomMargin != bottom) {
                    p.bottomMargin = bottom;
                    changed = true;
                }
                if (changed) {
                    view.setLayoutParams(p);
                }
            }
        }
    }

    /**
     * Ignores clicks that come within {@code interval} ms of the last accepted one.
     */
    public static void performThrottledClick(View view, OnClickListener clickListener, int interval) {
        if (view != null && clickListener != null) {
            Object lastClickTag = view.getTag(R.id.tag_last_click_time);
            if (lastClickTag instanceof Long) {
                long lastTime = (Long) lastClickTag;
                long now = System.currentTimeMillis();
                // Compares with the last accepted time, using abs so a clock set backwards also
                // falls inside the window. With interval 150 and an accepted click at 1000, a
                // click at 1150 is ignored and one at 1200 runs.
                if (Math.abs(lastTime - now) <= interval) {
                    return;
                }
            }

            clickListener.onClick(view);
            // The time is taken after the listener returns, so a slow listener moves the start of
            // the window later.
            view.setTag(R.id.tag_last_click_time, System.currentTimeMillis());
        }
    }

    public static void setThrottledClickListener(final ClickBinder target, final OnClickListener clickListener) {
        setClickListenerWithInterval(target, clickListener, clickInterval);
    }

    public static void setClickListenerWithInterval(final ClickBinder target, final OnClickListener clickListener, final int interval) {
        if (target != null) {
            // A null listener is passed through unwrapped so the target's listener can be cleared.
            if (clickListener == null) {
                target.setClickListener(clickListener);
            } else {
                target.setClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performThrottledClick(v, clickListener, interval);
                    }
                });
            }
        }
    }

    /**
     * 视图是否可在界面上被用户看到.
     */
    public static boolean isShown(View view) {
        if (isVisible(view)) {
            ViewGroup.LayoutParams p = view.getLayoutParams();
            if (p != null) {
                // An explicit positive width or height counts even before layout. MATCH_PARENT and
                // WRAP_CONTENT are negative, so such views count only once laid out with a
                // positive size.
                return (p.width > 0 || p.height > 0) || view.getWidth() > 0 || view.getHeight() > 0;
            }
        }
        return false;
    }

    public static void setPaddingIfChanged(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // setPadding is skipped when all four values already match, avoiding a needless layout
            // request.
            if (view.getPaddingLeft() != left || view.getPaddingTop() != top || view.getPaddingRight() != right || view.getPaddingBottom() != bottom) {
                view.setPadding(left, top, right, bottom);
            }
        }
    }

    public static boolean isVisible(View view) {
        if (view == null) {
            return false;
        }
        int visibility = view.getVisibility();
        return visibility == View.VISIBLE;
    }

    /**
     * Binds the views into the container: a view not yet in it is added.
     */
    public static void bindViews(ViewGroup container, View... views) {
        for (View view : views) {
            // Views that already have a parent are skipped, since addView throws for them. The
            // container must be non-null whenever any view qualifies.
            if (view != null && view.getParent() == null) {
                container.addView(view);
            }
        }
    }

    /**
     * Anything that accepts a click listener, so throttling can wrap the listener before it is
     * installed.
     */
    public interface ClickBinder {
        public void setClickListener(View.OnClickListener clickListener);
    }
}
