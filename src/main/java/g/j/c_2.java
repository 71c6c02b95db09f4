package g.j;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * Exposes the wrapped sequence as an Iterable, delegating every iterator() call.
 */
public final class c_2 implements Iterable {
    public final Sequence l;

    public c_2(Sequence sequence) {
        l = sequence;
    }

    @Override
    public Iterator iterator() {
        return l.iterator();
    }
}
