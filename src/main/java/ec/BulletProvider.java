package ec;

/**
 * The in-meeting bullet (chat bubble) panel as the meeting screen's containers drive it: the float
 * container hands it its bottom margin, the meeting view its content height and immersive state,
 * and reads how high bubbles may rise.
 */
public interface BulletProvider {
    void onUpdateImmersiveState(boolean enter);

    void onBulletBottomChanged(int bottom);

    void onBulletMarginChanged(int margin);

    void onCooperationBarChanged(boolean isCooperationVisible, int barHeight);

    boolean isBulletInputEncode();

    void onWhiteboardVisibilityChanged(int whiteboardVisible);

    boolean isBulletViewShown();

    int getBulletMaxTop();

    void showBullet();

    void dismissEmojiBubble();

    void clearTips();

    void notifyViewIsCovered(boolean covered);
}
