package unnamed;

/** A channel that remote calls are made on; interceptors wrap it in InterceptingChannel. */
public abstract class CallChannel {
}
