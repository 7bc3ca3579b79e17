package adapters;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Stateless FailableDoubleUnaryOperator whose only field, mode, picks one of two static transforms
 * of the input.
 */
public final class DoubleOperatorAdapter implements FailableDoubleUnaryOperator {
    public final int mode;

    public DoubleOperatorAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Only 0 selects LIll, and every other value uses L1LlL11.
        switch (mode) {
            case 0:
                return FailableDoubleUnaryOperator.LIll(d);
            default:
                return FailableDoubleUnaryOperator.L1LlL11(d);
        }
    }
}
