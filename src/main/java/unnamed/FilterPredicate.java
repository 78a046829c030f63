/*
 * Tests either an engine config against the available file groups (mode 0) or a group name against
 * two exclusion collections (any other mode).
 */
package unnamed;

import java.util.stream.Stream;

import java.util.List;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {

  public final Object allowed;
  private final int mode;
  public final Object owner;

  public FilterPredicate(Object owner, Object allowed, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.allowed = allowed;
  }

  public final Predicate and(Predicate other) {
    if (mode != 0) {
      return Predicate.super.and(other);
    }
    return Predicate.super.and(other);
  }

  public final Predicate negate() {
    if (mode != 0) {
      return Predicate.super.negate();
    }
    return Predicate.super.negate();
  }

  public final Predicate or(Predicate other) {
    if (mode != 0) {
      return Predicate.super.or(other);
    }
    return Predicate.super.or(other);
  }

  @Override
  public final boolean test(Object obj) {
    if (this.mode != 0) {
      String str = (String) obj;
      ImmutableList helpUrl = ((BaseModelSwitchManager) this.owner).fileGroupList;
      // True only when the name is in neither the owner's group list nor the allowed set. With
      // list [a] and set {b}, c passes while a and b fail.
      return !helpUrl.contains(str) && !((ImmutableSet) this.allowed).contains(str);
    }
    EngineConfig config = (EngineConfig) obj;
    FeatureOptions options = config.options;
    // Each requirement must name an available group. A requirement whose flags have the bit of
    // value 4 set also needs at least one file of that group to satisfy its CaseFilter, or the
    // config is rejected.
    Stream stream = GroupNameConstants.getRequirements(options == null ? FeatureOptions.DEFAULT_INSTANCE : options);
    List filtValues = (ImmutableList) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    int filtLimit = filtValues.size();
    for (int filtIdx = 0; filtIdx < filtLimit; filtIdx++) {
      FdMap allowedGroups = (FdMap) this.allowed;
      RequiredFeature requirement = (RequiredFeature) filtValues.get(filtIdx);
      if (!allowedGroups.containsKey(requirement.name)) {
        return false;
      }
      if ((requirement.flags & 4) != 0 && allowedGroups.containsKey(requirement.name) && (((FileGroupKey) allowedGroups.get(requirement.name)).files).stream().noneMatch(new CaseFilter(requirement, 7))) {
        return false;
      }
    }
    // A config with no requirements passes.
    return true;
  }
}
