package unnamed;

public final class Defaults extends SingletonBase
{

    /**
     * A single LogHelper shared by every user of Defaults.INSTANCE.
     */
    public static final LogHelper INSTANCE = new LogHelper();
}
