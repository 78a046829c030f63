/*
 * Stateless marker; the byte-array constructor ignores its argument and delegates to the
 * no-argument one.
 */
package unnamed;

public final class EmptyModule implements Marker2, ComponentMarker
{
    public EmptyModule()
    {
    }

    public EmptyModule(byte[] bytes)
    {
        this();
    }
}
