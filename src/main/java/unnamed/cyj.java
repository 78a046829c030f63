package unnamed;

/** What the download validation reports through; the first commit shows none of its members. */
public interface cyj {
}
