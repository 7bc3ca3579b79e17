package adapters;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Stateless FailableLongPredicate whose mode picks one of two static tests applied directly to the
 * long input.
 */
public final class LongPredicateAdapter implements FailableLongPredicate {
    public final int mode;

    public LongPredicateAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(long j) {
        // Only mode 0 uses I1I1, and any other value uses lIll.
        switch (mode) {
            case 0:
                return FailableLongPredicate.I1I1(j);
            default:
                return FailableLongPredicate.lIll(j);
        }
    }
}
