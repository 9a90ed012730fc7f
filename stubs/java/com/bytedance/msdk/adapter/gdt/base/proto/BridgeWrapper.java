// Stand-in for GroMore's GDT adapter BridgeWrapper (not served by a registry): turns a bridge or
// value object into a Function; a Function is passed through, anything else answers itself.
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public final class BridgeWrapper {
    @SuppressWarnings("unchecked")
    public static Function<Object, Object> covertToFunction(Object source) {
        if (source instanceof Function) {
            return (Function<Object, Object>) source;
        }
        return ignored -> source;
    }
}
