package unnamed;

public interface LogApi {
}
