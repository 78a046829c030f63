package unnamed;


public final class FirstFileFinder implements diy {
    public final int index;

    public FirstFileFinder(int i) {
        this.index = i;
    }

    @Override
    public final Object a(Object obj) {
        ModelConfig modelConfig = (ModelConfig) obj;
        don logTag = AiCoreFeatureManager.TAG;
        GroupList groupList = modelConfig.active;
        if (groupList == null) {
            groupList = GroupList.DEFAULT_INSTANCE;
        }
        int i = this.index;
        // A missing active list is read as the default instance. get() throws
        // NoSuchElementException when no entry passes IndexPredicate.
        return (FileGroupKey) groupList.entries.stream().map(new MultiFunction(16)).filter(new IndexPredicate(i, 3)).findFirst().get();
    }
}
