// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

/**
 * Something whose saved state travels with it; views find theirs under the view-tree tag
 * R.id.view_tree_flow_source.
 */
public interface FlowSource {
}
