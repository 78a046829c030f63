package unnamed;

public interface dol {
}
