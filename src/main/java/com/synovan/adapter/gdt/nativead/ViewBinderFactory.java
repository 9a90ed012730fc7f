/*
 * Makes sure registration always gets a usable view binder: the given function itself, or one that
 * answers null for every key when none is given.
 */
package com.synovan.adapter.gdt.nativead;

import java.util.function.Function;

/** Builds the view binder (view ids looked up by key) from the function the bridge gives. */
public final class ViewBinderFactory {
    public static Function<Object, Object> createViewBinder(Function<Object, Object> source) {
        return source != null ? source : key -> null;
    }
}
