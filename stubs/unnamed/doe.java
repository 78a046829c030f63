// Stand-in for the bundled logging library.
package unnamed;

/** A LogTag seen through its short names: e() starts an INFO statement, g() a severe one. */
public interface doe {
    FeatureLog e();

    FeatureLog g();
}
