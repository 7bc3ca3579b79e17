package adapters;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * Wraps two FailableLongUnaryOperators as one long operator, and the mode picks which static
 * helper applies the pair to the input.
 */
public final class LongOperatorChain implements FailableLongUnaryOperator {
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;
    public final int mode;

    public LongOperatorChain(FailableLongUnaryOperator first, FailableLongUnaryOperator second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final long applyAsLong(long j) {
        // Only 0 selects ILllll1, and all other values use L1LlL11, each receiving first and
        // second in constructor order.
        switch (mode) {
            case 0:
                return FailableLongUnaryOperator.ILllll1(first, second, j);
            default:
                return FailableLongUnaryOperator.L1LlL11(first, second, j);
        }
    }
}
