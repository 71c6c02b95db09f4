/*
 * Runnable that sends an empty message with what 0 to the ActivityLaunchHandler it was built with;
 * what that message does is up to the handler.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerMessageRunnable implements Runnable {
    public final ActivityLaunchHandler handler;

    public HandlerMessageRunnable(ActivityLaunchHandler handler) {
        super();
        this.handler = handler;
    }

    public void run() {
        ActivityLaunchHandler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        handler.sendEmptyMessage(0);
    }
}
