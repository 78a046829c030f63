package unnamed;

import java.io.IOException;

/** The storage failure that ChainedTaskProvider kind 16 does not hand to recovery. */
public class del extends IOException {
}
