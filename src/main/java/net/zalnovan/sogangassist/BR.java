package net.zalnovan.sogangassist;

/**
 * Ids of the bindable variables, as the data binding compiler would generate them.
 */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int item = 2;

    public static final int page = 3;
}
