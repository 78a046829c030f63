package unnamed;

public interface SystemLogger {
}
