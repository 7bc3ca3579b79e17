package adapters;

import org.apache.commons.lang3.function.FailableDoublePredicate;

/**
 * Joins two FailableDoublePredicates into one test, and the mode picks which static helper
 * combines their results for a given double.
 */
public final class DoublePredicatePair implements FailableDoublePredicate {
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;
    public final int mode;

    public DoublePredicatePair(FailableDoublePredicate first, FailableDoublePredicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final boolean test(double d) {
        // Only mode 0 calls lIll, and all other modes call LIll, with first and second passed in
        // constructor order.
        switch (mode) {
            case 0:
                return FailableDoublePredicate.lIll(first, second, d);
            default:
                return FailableDoublePredicate.LIll(first, second, d);
        }
    }
}
