// Stand-in for Play Core's internal review result receiver (the library's obfuscated
// ResultReceiver): the review screen is not served, so the flow completes at once.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class ReviewResultReceiver extends ResultReceiver {
    public ReviewResultReceiver(Handler handler, TaskCompletionSource<Void> source) {
        super(handler);
        source.setResult(null);
    }
}
