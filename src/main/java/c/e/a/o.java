package c.e.a;

/**
 * Callback with one method and no arguments, implemented by MainActivityListener. The name has no
 * public counterpart in a served library, so it is kept as the code calls it.
 */
public interface o {
    void onSKUDetails();
}
