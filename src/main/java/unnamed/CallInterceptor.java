package unnamed;

/** Sees every call made on the channel it is applied to. */
public interface CallInterceptor {
}
