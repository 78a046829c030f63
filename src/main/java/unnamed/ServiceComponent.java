/*
 * Marker interface that only extends fby and adds no members.
 */
package unnamed;

public interface ServiceComponent extends fby {
}
