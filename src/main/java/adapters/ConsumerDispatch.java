/*
 * Turns one stored target into a Consumer, and the mode decides how the target is cast and what
 * each accepted value is handed to.
 */
package adapters;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class ConsumerDispatch implements Consumer {
    public final Object target;
    public final int mode;

    public ConsumerDispatch(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Modes 0 to 3 match fixed target types, and every other value is treated as a List of
        // Method. A mismatched target, or an argument of the wrong type in modes 2 and 4, throws
        // ClassCastException.
        switch (mode) {
            case 0:
                Failable.I1I1((FailableConsumer) target, obj);
                break;
            case 1:
                ((Collection) target).add(obj);
                break;
            case 2:
                ArchUtils.L1LlL11((Processor) target, (String) obj);
                break;
            case 3:
                Functions.LI1LLl((Functions.FailableConsumer) target, obj);
                break;
            default:
                ((List) target).add((Method) obj);
                break;
        }
    }
}
