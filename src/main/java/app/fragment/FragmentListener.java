package app.fragment;

/**
 * Fragments are passed as Object so framework and AndroidX fragments share one listener.
 */
public interface FragmentListener {
    /**
     * Called when the Fragment is attached to the context, before any view is created.
     */
    void onPreAttached(Object fragment);

    /**
     * Called when the Fragment is resumed.
     *
     * @param fragment the resumed Fragment
     */
    void onResumed(Object fragment);


    /**
     * Called when the Fragment is destroyed.
     */
    void onDestroyed(Object fragment);

    /**
     * Fragment 的View已经被销毁
     */
    void onViewDestroyed(Object fragmentView);


}
