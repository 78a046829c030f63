package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** {@link CoroutineScope} under its short name. */
public interface fyf extends CoroutineScope {
}
