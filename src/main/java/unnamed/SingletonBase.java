package unnamed;

/** Base of the classes that only hold one shared instance in a static field. */
public abstract class SingletonBase {
}
