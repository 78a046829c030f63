// Stand-in for the bundled work scheduler.
package unnamed;

/**
 * Supplies WorkScheduler's configuration. The application implements it to hand the scheduler the
 * worker factory of its graph.
 */
public interface ConfigurationProvider {
    WorkerConfiguration getConfiguration();
}
