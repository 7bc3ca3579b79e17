package adapters;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/**
 * Wraps two FailableIntUnaryOperators as one int operator, and the mode picks which static helper
 * applies the pair to the input.
 */
public final class IntOperatorChain implements FailableIntUnaryOperator {
    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;
    public final int mode;

    public IntOperatorChain(FailableIntUnaryOperator first, FailableIntUnaryOperator second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final int applyAsInt(int i) {
        // Only 0 selects LIll, and every other value uses L1LlL11. Both helpers get first and
        // second in constructor order.
        switch (mode) {
            case 0:
                return FailableIntUnaryOperator.LIll(first, second, i);
            default:
                return FailableIntUnaryOperator.L1LlL11(first, second, i);
        }
    }
}
