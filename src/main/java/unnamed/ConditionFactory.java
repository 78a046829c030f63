package unnamed;

import java.util.function.Function;

/** Reads one condition of a task's constraints: 8 battery not low, 9 charging, 10 device idle. */
public final class ConditionFactory implements Function {
    private final int kind;

    public ConditionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        ConstraintsBuilder.Constraints constraints = (ConstraintsBuilder.Constraints) input;
        switch (kind) {
            case 8:
                return constraints.batteryNotLow;
            case 9:
                return constraints.charging;
            default:
                return constraints.deviceIdle;
        }
    }
}
