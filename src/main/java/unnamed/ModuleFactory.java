package unnamed;

/** A module that makes its product on request (IndexedProvider kind 10). */
public interface ModuleFactory {
    Object a();
}
