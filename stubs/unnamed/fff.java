// Stand-in for the bundled base utilities.
package unnamed;

import java.util.concurrent.ThreadFactory;

/** {@link NamedThreadFactoryBuilder} under its short names: x() names, y() sets the priority, C() builds. */
public final class fff extends NamedThreadFactoryBuilder {
    public fff(short[] unused, byte[] unused2) {
        super(unused, unused2);
    }

    public final fff x(String format) {
        setNameFormat(format);
        return this;
    }

    public final fff y(int priority) {
        setPriority(priority);
        return this;
    }

    public static ThreadFactory C(fff builder) {
        return build(builder);
    }
}
