package adapters;

import org.apache.commons.lang3.function.FailableIntPredicate;

/**
 * Merges two FailableIntPredicates into a single test, and the mode chooses which static helper
 * combines them for an int.
 */
public final class IntPredicatePair implements FailableIntPredicate {
    public final FailableIntPredicate first;
    public final FailableIntPredicate second;
    public final int mode;

    public IntPredicatePair(FailableIntPredicate first, FailableIntPredicate second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final boolean test(int i) {
        // Mode 0 calls ILllll1 and every other mode calls L1LlL11, with first and second passed in
        // constructor order.
        switch (mode) {
            case 0:
                return FailableIntPredicate.ILllll1(first, second, i);
            default:
                return FailableIntPredicate.L1LlL11(first, second, i);
        }
    }
}
