/*
 * Adapts a stored function object to BiFunction; the integer mode picks which static helper
 * receives that function and both arguments.
 */
package adapters;

import java.util.function.BiFunction;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;

public final class BiFunctionAdapter implements BiFunction {
    public final Object function;
    public final int mode;

    public BiFunctionAdapter(Object function, int mode) {
        this.function = function;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Mode 0 needs a FailableBiFunction from the function package, and any other value,
        // negative ones included, needs Functions.FailableBiFunction. A mismatch throws
        // ClassCastException only when apply runs.
        switch (mode) {
            case 0:
                return Failable.l1Ll1lL((FailableBiFunction) function, obj, obj2);
            default:
                return Functions.lIll((Functions.FailableBiFunction) function, obj, obj2);
        }
    }
}
