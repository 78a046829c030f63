package unnamed;

public interface SiteLog {
}
