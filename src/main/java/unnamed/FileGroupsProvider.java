/*
 * Decides which file groups go to background work and rebuilds the per-feature status record. With
 * filtering off, every group is mapped and returned at once. With it on, the repository's features
 * are kept only when their required groups are present, and a chain of tasks on the given executor
 * turns that set into the result. rebuildFeatureStatus derives a fresh status from an earlier one,
 * using the current features and group sizes.
 */
package unnamed;

import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.Executor;

public final class FileGroupsProvider implements FileGroupFetcher {

  private final FeatureRepository repository;
  public final TimeSource downloader;
  private final ModelFlags flags;
  private final Executor executor;

  public FileGroupsProvider(FeatureRepository repo, ModelFlags flags, TimeSource downloader, Executor executor) {
    this.repository = repo;
    this.downloader = downloader;
    this.flags = flags;
    this.executor = executor;

  }

  // Copies the previous status, clears both of its maps and refills them with the flag and
  // the summed file sizes of every given feature.
  static SwitchTimeEvent rebuildFeatureStatus(ImmutableSet features, GroupList groupList, SwitchTimeEvent previous) {
    // Works on a copy of the previous event. Each mutable map is reached only after copyOnWrite,
    // which runs when the builder's instance is not mutable.
    ProtoBuilder builder = (ProtoBuilder) previous.dynamicMethod(5, null);
    builder.mergeFrom(previous);
    MessageStub stub = (MessageStub) builder;
    if (!stub.instance.isMutable()) {
      stub.copyOnWrite();
    }
    SwitchTimeEvent event = (SwitchTimeEvent) stub.instance;
    event.mutableFlagsMap().clear();
    if (!stub.instance.isMutable()) {
      stub.copyOnWrite();
    }
    ((SwitchTimeEvent) stub.instance).mutableSizesMap().clear();
    // Flags are read from the previous event, not from the builder whose maps were just cleared.
    features.forEach(new ActionConsumer(stub, previous, 0, null));
    // Maps each group key's forEachChildKeyForLifeCycle value to the sum of that group's file
    // sizes; mode 2 then looks feature names up here.
    FdMap sizes = (FdMap) groupList.groups.stream().collect(Collectors2.toImmutableMap(new MultiFunction(2), new MultiFunction(3)));
    features.forEach(new ActionConsumer(stub, sizes, 2));
    return (SwitchTimeEvent) stub.build();
  }

  @Override
  public final ListenableFuture fetchFileGroups(GroupList groupList) {

    // With filtering off, no feature check runs and the returned future is already complete.
    if (!this.flags.isFilterFilegroupsEnabled()) {
      Stream groupStream = groupList.groups.stream();
      MappingFunction mapper = new MappingFunction(20);
      Stream mappedGroups = groupStream.map(mapper);
      List result = (List) mappedGroups.collect(Collectors2.TO_IMMUTABLE_LIST);
      return MddUtil.immediateFuture(result);
    }
    Stream tempStream = groupList.groups.stream();
    MultiFunction extractKey = new MultiFunction(1);
    MultiFunction extractValue = new MultiFunction(0);
    Collector collector = Collectors2.toImmutableMap(extractKey, extractValue);
    // Keyed like the sizes map, but with the group key itself as the value, so FilterPredicate can
    // inspect a required group's files.
    FdMap fileGroupPair = (FdMap) tempStream.collect(collector);

    Stream featureStream = this.repository.getFeatureList().stream();
    FilterPredicate predicate = new FilterPredicate(this, fileGroupPair, 0);
    Stream filteredStream = featureStream.filter(predicate);
    ImmutableSet tempFeatureSet = (ImmutableSet) filteredStream.collect(Collectors2.TO_IMMUTABLE_SET);
    TimeSource timeSource = this.downloader;
    MultiStepTask failureCallback = new MultiStepTask(tempFeatureSet, groupList, 3, null);
    Executor downloadExecutor = this.executor;
    // Only features whose required groups are all present go on to the task. The step-4 task then
    // maps the stored state to its list on the same executor.
    ListenableFuture task = timeSource.submit(failureCallback, downloadExecutor);
    ListenableFuture wrapped = FutureWrapper.wrap(task);
    ServiceStepFunction serviceStep = new ServiceStepFunction(this, 13);
    ListenableFuture mapped = FutureChain.transformAsync(wrapped, serviceStep, downloadExecutor);
    return FutureChain.transform(mapped, new MultiStepTask(tempFeatureSet, groupList, 4, null), downloadExecutor);

  }
}
