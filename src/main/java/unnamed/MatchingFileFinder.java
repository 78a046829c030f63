/*
 * Returns the first element of the incoming feature set that a FileGroupFinder built from first
 * and second accepts, cast to EngineConfig, or null when none match. A nonzero switching_field
 * builds the finder with mode 0; zero builds it with mode 2.
 */
package unnamed;


public final class MatchingFileFinder implements diy {
    private final int switching_field;
    public final int first;
    public final int second;

    public MatchingFileFinder(int i, int i2, int i3) {
        this.switching_field = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object a(Object obj) {
        if (this.switching_field != 0) {
            dmg featureSet = (dmg) obj;
            int i = this.second;
            return (EngineConfig) featureSet.stream().filter(new FileGroupFinder(this.first, i, 0)).findFirst().orElse(null);
        }
        dmg featureSet2 = (dmg) obj;
        don logTag = AiCoreFeatureManager.TAG;
        int i2 = this.second;
        return (EngineConfig) featureSet2.stream().filter(new FileGroupFinder(this.first, i2, 2)).findFirst().orElse(null);
    }
}
