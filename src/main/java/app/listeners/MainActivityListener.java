/*
 * Forwards the SkuDetailsListener callback to MainActivity.onLoaded, adding no logic and passing
 * no details.
 */
package app.listeners;

import net.zalnovan.sogangassist.activity.MainActivity;

public final class MainActivityListener implements SkuDetailsListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSKUDetails() {
        this.activity.onLoaded();
    }
}
