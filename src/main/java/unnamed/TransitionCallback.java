package unnamed;

/** What a transition or item animation is handed about its item (bounds, a cancel signal). */
public interface TransitionCallback {
}
