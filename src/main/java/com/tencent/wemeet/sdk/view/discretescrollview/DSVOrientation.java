/*
 * Maps each scroll orientation to a helper that answers the layout manager's axis-dependent
 * questions, so callers can work along one axis without branching. HORIZONTAL builds a
 * HorizontalHelper that reads and moves x, and VERTICAL a VerticalHelper that reads and moves y.
 * Both helpers are stateless, and createHelper makes a new instance on each call. The helpers pass
 * scrolling to DiscreteScroller and read child positions and sizes from DiscreteLayoutManager.
 */
package com.tencent.wemeet.sdk.view.discretescrollview;

import android.graphics.Point;
import android.view.View;

/**
 * 方向
 */
public enum DSVOrientation {
    /**
     * 横向
     */
    HORIZONTAL {
        @Override
        OrientationHelper createHelper() {
            return new HorizontalHelper();
        }
    },
    /**
     * 纵向
     */
    VERTICAL {
        @Override
        OrientationHelper createHelper() {
            return new VerticalHelper();
        }
    };

    abstract OrientationHelper createHelper();

    /**
     * Axis operations shared by both helpers. The implementations name some parameters differently
     * from this declaration, so match arguments by position.
     */
    interface OrientationHelper {
        void scrollTo(int offset, DiscreteScroller discreteScroller);

        boolean isVertical();

        boolean isHorizontal();

        int selectAxisValue(int xValue, int yValue);

        int mainAxisOnly(int axisValue);

        boolean canScrollFurther(DiscreteLayoutManager layoutManager);

        boolean isWithinBounds(Point childCenter, int childWidth, int childHeight, int parentWidth,
                int parentHeight);

        void offsetAlongAxis(Direction direction, int axisOffset, Point center);

        void reverseOffset(Point pointOnAxis, int axisOffset, Point center);

        float distanceToAxis(Point pointOnAxis, int axisValue, int breadth);

        int pickStartBound(int parentWidth, int parentHeight);

        int pickEndBound(int parentWidth, int parentHeight);

        int crossAxisOnly(int axisValue);
    }

    protected static class VerticalHelper implements OrientationHelper {
        @Override
        public void scrollTo(int y, DiscreteScroller discreteScroller) {
            // Scrolling is handed to the scroller's vertical offset.
            discreteScroller.offsetVertical(y);
        }

        @Override
        public int selectAxisValue(int xValue, int yValue) {
            return yValue;
        }

        @Override
        public boolean canScrollFurther(DiscreteLayoutManager layoutManager) {
            // There is more content when a gap remains at either end of the layout area widened by
            // the extra layout space, and the child at that end is not the first or last adapter
            // item. Example: height 1000 and extra 200 give -200..1200, so a first child whose top
            // is at -100 and whose position is 3 means more content before.
            View firstView = layoutManager.getFirstChild();
            View lastView = layoutManager.getLastChild();
            int minVisibleY = -layoutManager.getExtraLayoutSpace();
            int maxVisibleY = layoutManager.getHeight() + layoutManager.getExtraLayoutSpace();
            int firstViewTop = layoutManager.getDecoratedTop(firstView);
            int lastViewBottom = layoutManager.getDecoratedBottom(lastView);
            boolean hasContentBefore = firstViewTop > minVisibleY && layoutManager.getPosition(firstView) > 0;
            boolean hasContentAfter = lastViewBottom < maxVisibleY && layoutManager.getPosition(lastView)
                    < layoutManager.getItemCount() - 1;
            return hasContentBefore || hasContentAfter;
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public boolean isWithinBounds(Point childCenter, int childHeight, int width, int height,
                int maxVisibleHeightDelta) {
            // Uses the third argument as the half extent around childCenter.y and tests overlap
            // with the range from minus the fifth argument to the fourth plus the fifth. Example:
            // y 1100, third 100, fourth 1000, fifth 50 gives 1000 < 1050 and 1200 > -50, so true.
            return childCenter.y - width < height + maxVisibleHeightDelta
                    && childCenter.y + width > -maxVisibleHeightDelta;
        }

        @Override
        public void offsetAlongAxis(Direction direction, int delta, Point center) {
            // The signed amount comes from Direction.applyTo, and x is kept.
            int y = center.y + direction.applyTo(delta);
            center.set(center.x, y);
        }

        @Override
        public void reverseOffset(Point axisPoint, int delta, Point center) {
            // Places center delta before axisPoint along y, taking x from axisPoint.
            int y = axisPoint.y - delta;
            center.set(axisPoint.x, y);
        }

        @Override
        public float distanceToAxis(Point axisPoint, int axisValue, int sign) {
            // Returns the third argument minus axisPoint.y; the horizontal helper uses its second
            // argument instead.
            return sign - axisPoint.y;
        }

        @Override
        public int mainAxisOnly(int value) {
            // This helper keeps the value in mainAxisOnly and zeroes it in crossAxisOnly; the
            // horizontal helper does the reverse.
            return value;
        }

        @Override
        public int pickStartBound(int startBound, int endBound) {
            // Both bound pickers return the second argument here and the first argument in the
            // horizontal helper.
            return endBound;
        }

        @Override
        public int pickEndBound(int startBound, int endBound) {
            return endBound;
        }

        @Override
        public int crossAxisOnly(int value) {
            return 0;
        }
    }

    protected static class HorizontalHelper implements OrientationHelper {


        @Override
        public void scrollTo(int offset, DiscreteScroller discreteScroller) {
            // Horizontal scrolling goes to the scroller's horizontal offset.
            discreteScroller.offsetHorizontal(offset);
        }

        @Override
        public int selectAxisValue(int xValue, int yValue) {
            return xValue;
        }

        @Override
        public boolean canScrollFurther(DiscreteLayoutManager layoutManager) {
            View firstView = layoutManager.getFirstChild();
            View lastView = layoutManager.getLastChild();
            int minVisibleX = -layoutManager.getExtraLayoutSpace();
            int maxVisibleX = layoutManager.getWidth() + layoutManager.getExtraLayoutSpace();
            int firstViewLeft = layoutManager.getDecoratedLeft(firstView);
            int lastViewRight = layoutManager.getDecoratedRight(lastView);
            // Same test as the vertical helper, using left and right edges against the widened
            // width.
            boolean hasContentBefore = firstViewLeft > minVisibleX && layoutManager.getPosition(firstView) > 0;
            boolean hasContentAfter = lastViewRight < maxVisibleX && layoutManager.getPosition(lastView)
                    < layoutManager.getItemCount() - 1;
            return hasContentBefore || hasContentAfter;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return true;
        }

        @Override
        public boolean isWithinBounds(Point childCenter, int width, int height, int parentWidth,
                int extraLayoutSpace) {
            // Here the second argument is the half extent around childCenter.x, checked against
            // the range from minus the fifth argument to the fourth plus the fifth.
            return childCenter.x - width < parentWidth + extraLayoutSpace
                                                 && childCenter.x + width > -extraLayoutSpace;
        }

        @Override
        public void offsetAlongAxis(Direction direction, int delta, Point center) {
            // Moves x by the amount Direction.applyTo gives for delta; y stays.
            center.set(center.x + direction.applyTo(delta), center.y);
        }

        @Override
        public void reverseOffset(Point axisPoint, int axisOffset, Point center) {
            // Places center at axisPoint moved back by axisOffset along x.
            center.set(axisPoint.x - axisOffset, axisPoint.y);
        }

        @Override
        public float distanceToAxis(Point axisPoint, int sign, int axisValue) {
            // Returns the second argument minus axisPoint.x.
            return sign - axisPoint.x;
        }

        @Override
        public int mainAxisOnly(int value) {
            return 0;
        }

        @Override
        public int pickStartBound(int startBound, int endBound) {
            return startBound;
        }

        @Override
        public int pickEndBound(int startBound, int endBound) {
            return startBound;
        }

        @Override
        public int crossAxisOnly(int value) {
            return value;
        }
    }
}
