package g.k;

import java.util.List;

public interface c_2 {
    List<String> a();

    /**
     * Plain holder for one match; it keeps only the reference it was given.
     */
    final class a_2 {
        public final c_2 a;

        public a_2(c_2 match) {
            a = match;
        }
    }
}
