package adapters;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.reflect.MethodUtils;

/**
 * Adapts one stored target to Predicate, and the mode decides how the target is cast and which
 * static helper tests each argument.
 */
public final class PredicateDispatch implements Predicate {
    public final Object target;
    public final int mode;

    public PredicateDispatch(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final boolean test(Object obj) {
        // Modes 0 and 1 need the two different FailablePredicate types. Every other value expects
        // a Class array as target and a Method as argument, and a mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return Failable.L1LlL11((FailablePredicate) target, obj);
            case 1:
                return Functions.ILllll1((Functions.FailablePredicate) target, obj);
            default:
                return MethodUtils.ILllll1((Class[]) target, (Method) obj);
        }
    }
}
