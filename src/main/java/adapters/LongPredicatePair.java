package adapters;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Combines two FailableLongPredicates into one test, and the mode picks which static helper
 * evaluates the pair for a long.
 */
public final class LongPredicatePair implements FailableLongPredicate {
    public final FailableLongPredicate first;
    public final FailableLongPredicate second;
    public final int mode;

    public LongPredicatePair(FailableLongPredicate first, FailableLongPredicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final boolean test(long j) {
        // Mode 0 calls LIll and every other mode calls L1LlL11, with first and second passed in
        // constructor order.
        switch (mode) {
            case 0:
                return FailableLongPredicate.LIll(first, second, j);
            default:
                return FailableLongPredicate.L1LlL11(first, second, j);
        }
    }
}
