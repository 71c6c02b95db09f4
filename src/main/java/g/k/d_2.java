package g.k;

import java.util.List;
import java.util.regex.Matcher;

public final class d_2 implements c_2 {
    public List<String> a;
    public final Matcher b;

    public c_2.a_2 b() {
        return new c_2.a_2(this);
    }

    /**
     * Only the matcher is kept; the input argument is ignored.
     */
    public d_2(Matcher matcher, CharSequence input) {
        b = matcher;
    }

    @Override
    public List<String> a() {
        // Built once and cached, but the view reads the matcher on every access, so it reflects
        // the matcher's current state.
        if (a == null) {
            // Lazily built view over the matcher's groups; missing groups read as ""
            a = new kotlin.collections.AbstractList() {
                @Override
                public final boolean contains(Object o) {
                    // Only strings can be elements, so any other type is never found.
                    if (o instanceof String) {
                        return super.contains((String) o);
                    }
                    return false;
                }

                @Override
                public int getSize() {
                    // groupCount excludes group 0, the whole match; for example, two groups give a
                    // size of 3.
                    return d_2.this.b.groupCount() + 1;
                }

                @Override
                public Object get(int i) {
                    String s = d_2.this.b.group(i);
                    return s == null ? "" : s;
                }

                @Override
                public final int indexOf(Object o) {
                    if (o instanceof String) {
                        return super.indexOf((String) o);
                    }
                    return -1;
                }

                @Override
                public final int lastIndexOf(Object o) {
                    if (o instanceof String) {
                        return super.lastIndexOf((String) o);
                    }
                    return -1;
                }
            };
        }
        List<String> groups = a;
        return groups;
    }
}
