package unnamed;

/** Entry point of the resource-usage provider: the inference record store and the flag store. */
public interface ResourceComponent {
    ValueHolder resourceInfoStore();

    ValueHolder flagStore();
}
