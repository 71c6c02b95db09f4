// Stand-in for Play Core's internal listener entry (the library's obfuscated pairing of an
// executor and an OnCompleteListener).
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class ExecutorCompleteListener<T> {
    public final Executor executor;
    public final OnCompleteListener<T> listener;

    public ExecutorCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void run(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
