// Stand-in for the bundled binder base and parcel format.
package unnamed;

/** The parcelable message base under the name the result types use. */
public abstract class cgz extends BaseMessage {
}
