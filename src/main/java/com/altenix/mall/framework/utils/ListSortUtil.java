package com.altenix.mall.framework.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Sorts a list by the value of a property, read through its getter ("beginTime" reads
 * getBeginTime()). Nulls come first in ascending order.
 */
public class ListSortUtil<T> {

    /**
     * @param order "asc" for ascending, anything else for descending
     */
    public void sort(List<T> list, final String property, final String order) {
        final String getter = "get" + property.substring(0, 1).toUpperCase() + property.substring(1);
        Collections.sort(list, (first, second) -> {
            int result = compare(value(first, getter), value(second, getter));
            return "asc".equals(order) ? result : -result;
        });
    }

    private Object value(T item, String getter) {
        try {
            Method method = item.getClass().getMethod(getter);
            method.setAccessible(true);
            return method.invoke(item);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read " + getter + " of " + item.getClass(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? -1 : 1);
        }
        return ((Comparable<Object>) first).compareTo(second);
    }
}
