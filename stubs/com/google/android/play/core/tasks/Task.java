// Stand-in for Play Core's task (com.google.android.play.core.tasks.Task): a result set once by a
// TaskCompletionSource; listeners run on their executor once it is complete.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public final List<ExecutorCompleteListener<T>> listeners = new ArrayList<>();
    public boolean complete;
    public T result;

    public boolean isSuccessful() {
        return complete;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listeners.add(new ExecutorCompleteListener<>(TaskExecutors.MAIN_THREAD, listener));
        notifyListeners();
        return this;
    }

    public void notifyListeners() {
        if (complete) {
            for (ExecutorCompleteListener<T> listener : listeners) {
                listener.run(this);
            }
            listeners.clear();
        }
    }
}
