// Stand-in for Play Core's internal task source (the library's obfuscated completion source):
// setResult completes its task with success.
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.result = result;
        task.complete = true;
        task.notifyListeners();
    }
}
