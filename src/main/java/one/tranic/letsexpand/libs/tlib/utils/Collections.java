/*
 * Factories for new, empty, mutable HashSet and ArrayList, with element types taken from the call
 * site.
 */
package one.tranic.letsexpand.libs.tlib.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Collections {
    public static <T> Set<T> newHashSet() {
        return new HashSet<>();
    }

    public static <T> List<T> newArrayList() {
        return new ArrayList<>();
    }
}
