package unnamed;

/** Holds the optional starter that ChainedTaskProvider kind 5 (which nothing builds) runs. */
public final class cub {
    public final djd j;

    public cub(djd j) {
        this.j = j;
    }
}
