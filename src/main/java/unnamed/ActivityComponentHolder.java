package unnamed;

/** An activity component. */
public interface ActivityComponentHolder extends fbu {
}
