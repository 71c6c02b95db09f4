package b.i.b;

import java.util.HashSet;
import java.util.Set;

/**
 * Cache of the enabled notification listeners, read by AppUtilsKt.isNotificationListenerEnabled:
 * the lock, the last setting string seen and the package names parsed from it.
 */
public final class p {
    public static final Object c = new Object();
    public static String d;
    public static Set<String> e = new HashSet<>();
}
