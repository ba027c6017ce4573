package display;

/**
 * The waiting room page as the in-meeting top container holds it: the container shows it and
 * hands it the padding it should keep.
 */
public interface DisplayItem {
    void setWaitingRoomVisible();

    void setRoomPadding(int left, int top, int right, int bottom);
}
