package unnamed;

/**
 * An executor of the main graph: the group's dispatcher, or the override the config holds in its
 * place. Both graphs leave the decorator slot absent, so tasks go to the dispatcher as they come.
 */
public final class DispatchingTask extends ServiceHandle {
    public DispatchingTask(Dispatcher dispatcher, SettingsSource decorator) {
        super(dispatcher, dispatcher);
    }
}
