/*
 * Combines two FailableBiPredicates into one, and an integer mode picks which static
 * FailableBiPredicate helper evaluates the pair against both arguments.
 */
package adapters;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicatePair implements FailableBiPredicate {
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;
    public final int mode;

    public BiPredicatePair(FailableBiPredicate first, FailableBiPredicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        // Only 0 selects lIll, and every other mode value falls to LIll. Both helpers receive the
        // pair in the stored first-then-second order.
        switch (mode) {
            case 0:
                return FailableBiPredicate.lIll(first, second, obj, obj2);
            default:
                return FailableBiPredicate.LIll(first, second, obj, obj2);
        }
    }
}
