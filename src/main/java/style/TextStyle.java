package style;

/**
 * Turns a wheel item into the text shown for it (BaseWheelView.setTimeItemFormatter).
 */
public interface TextStyle {
    String format(Object item);
}
