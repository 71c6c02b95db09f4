// Stand-in for Play Core's review token (com.google.android.play.core.review.ReviewInfo): it holds
// no confirmation intent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public PendingIntent getPendingIntent() {
        return null;
    }
}
