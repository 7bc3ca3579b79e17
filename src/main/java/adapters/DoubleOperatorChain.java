package adapters;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Wraps two FailableDoubleUnaryOperators as a single operator, and the mode chooses which static
 * helper applies the pair to the input.
 */
public final class DoubleOperatorChain implements FailableDoubleUnaryOperator {
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;
    public final int mode;

    public DoubleOperatorChain(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Mode 0 routes to I1I1 and all other values to ILllll1. Each helper receives first and
        // second in constructor order.
        switch (mode) {
            case 0:
                return FailableDoubleUnaryOperator.I1I1(first, second, d);
            default:
                return FailableDoubleUnaryOperator.ILllll1(first, second, d);
        }
    }
}
