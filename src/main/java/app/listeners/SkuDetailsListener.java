package app.listeners;

/**
 * Callback with one method and no arguments, implemented by MainActivityListener.
 */
public interface SkuDetailsListener {
    void onSKUDetails();
}
