/*
 * Abstract ByteSequence subclass that adds nothing beyond a serial version identifier.
 */
package unnamed;

abstract class AbstractByteString extends ByteSequence {
   private static final long serialVersionUID = 1L;

   public AbstractByteString() {
   }
}
