package adapters;

import com.google.common.collect.IIlLI1L_2;
import com.google.common.collect.IlIl_2;
import com.google.common.collect.LLl1l1_2;
import com.google.common.collect.lIl1I11LI1_2;

import java.util.function.Supplier;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;

/**
 * Supplier that either forwards to a stored failable supplier or, in mode 1, builds a fresh
 * LLl1l1_2 after a null check on the source.
 */
public final class SupplierDispatch implements Supplier {
    public final Object source;
    public final int mode;

    public SupplierDispatch(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        // Mode 0 uses the function-package FailableSupplier, and every value other than 0 and 1
        // uses Functions.FailableSupplier.
        switch (mode) {
            case 0:
                return Failable.ILllll1((FailableSupplier) source);
            case 1:
                {
                    // fails fast if the captured field is null
                    ((IlIl_2) source).L1LlL11.getClass();
                    // Nothing from the source goes into the result. Each mode-1 call returns a new
                    // LLl1l1_2 built from a new map created with expected size 8 and a new
                    // lIl1I11LI1_2 given 2.
                    IIlLI1L_2 accessOrderIdentityMap = IIlLI1L_2.createWithExpectedSize(8);
                    lIl1I11LI1_2 reverse = new lIl1I11LI1_2(2);
                    return new LLl1l1_2(accessOrderIdentityMap, reverse);
                }
            default:
                return Functions.L1LlL11((Functions.FailableSupplier) source);
        }
    }
}
