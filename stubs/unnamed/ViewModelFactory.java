// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/** Creates view models; a factory overrides at least one of the two forms. */
public interface ViewModelFactory {
    default ViewModelBase create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default ViewModelBase create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
