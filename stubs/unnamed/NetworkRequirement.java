// Stand-in for the bundled work scheduler.
package unnamed;

/** The network a request needs before it runs. */
public enum NetworkRequirement {
    /** Any connected network. */
    FOR_DOWNLOAD
}
