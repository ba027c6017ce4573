package ec;

/**
 * The in-meeting audio members page as the main container holds it: it says whether a scroll in
 * the given direction may move its pages.
 */
public interface AudioProvider {
    boolean onAnimateScroll(int direction);
}
