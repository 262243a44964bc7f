package com.zomato.commons.helpers;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    /** True for null and for an empty list. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }
}
