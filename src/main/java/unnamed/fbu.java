package unnamed;

/** An activity component. */
public interface fbu {
}
