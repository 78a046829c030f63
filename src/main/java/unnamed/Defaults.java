package unnamed;

public final class Defaults extends SingletonBase
{

    /**
     * A single LogHelper shared by every user of Defaults.INSTANCE.
     */
    public static final LogHelper INSTANCE = new LogHelper();
    /** The classifier request's table writer, set by KotlinUtils.toDefaults. */
    public FunctionWrapper writer;
}
