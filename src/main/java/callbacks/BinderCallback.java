package callbacks;

/**
 * Callback for the clear button of a ResetableEditText, called before the text is cleared.
 */
public interface BinderCallback {
    void onClear();
}
