package unnamed;

/** A handler of one uri scheme (the values of LazyModuleProvider kind 4's map). */
public interface cvh {
}
