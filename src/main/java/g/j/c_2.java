package g.j;

import java.util.Iterator;

/**
 * Exposes the wrapped sequence as an Iterable, delegating every iterator() call.
 */
public final class c_2 implements Iterable {
    public final b_2 l;

    public c_2(b_2 sequence) {
        l = sequence;
    }

    @Override
    public Iterator iterator() {
        return l.iterator();
    }
}
