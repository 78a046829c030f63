package unnamed;

/** A channel whose calls pass through an interceptor before reaching the wrapped channel. */
public final class InterceptingChannel extends CallChannel {
    public final CallChannel channel;
    public final CallInterceptor interceptor;

    public InterceptingChannel(CallChannel channel, CallInterceptor interceptor) {
        this.channel = channel;
        this.interceptor = interceptor;
    }
}
