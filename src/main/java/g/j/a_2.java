package g.j;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

/**
 * Wraps a sequence so it can be iterated at most once; getAndSet keeps that true even across
 * threads.
 */
public final class a_2<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> a;

    @SuppressWarnings("unchecked")
    public a_2(Sequence<? extends T> sequence) {
        a = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // The wrapped sequence is handed out once, then the reference is cleared
        Sequence<T> andSet = a.getAndSet(null);
        // A second call finds null and fails, so only the first caller ever gets an iterator.
        if (andSet == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return andSet.iterator();
    }
}
