package unnamed;

/** A service that holds the manager of its own component. */
public interface fdg {
    fcx c();

    Object e();
}
