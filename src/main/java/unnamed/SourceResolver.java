package unnamed;

/** Resolves a named source (TransformFunction mode 2). */
public interface SourceResolver {
    Object resolveSource(String name);
}
