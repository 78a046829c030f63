package unnamed;

/** Told each time a downloaded file group has been validated. */
public interface DownloadLifecycle {
    void onValidated();
}
