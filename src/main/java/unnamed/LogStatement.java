package unnamed;

public interface LogStatement {
}
