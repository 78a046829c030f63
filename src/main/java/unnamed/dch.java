package unnamed;

/** The failure that LazyModuleProvider kind 13 (which nothing builds) catches. */
public class dch extends Exception {
}
