/*
 * Value pairing a decoded text message with a flag that says whether it was canned, with value
 * equality and a hash that reuses the message's memoized hash.
 */
package unnamed;

public final class DecodedTextWithCannedResult {

  private Score decodedText;
  private boolean canned;

  public DecodedTextWithCannedResult() {}

  public DecodedTextWithCannedResult(
      Score decodedText,
      boolean canned) {
    this();
    // The message is required because equals, hashCode and toString all dereference it without a
    // null check.
    if (decodedText == null) {
      throw new NullPointerException("Null decodedText");
    }
    this.decodedText = decodedText;
    this.canned = canned;
  }

  public final Score getDecodedText() {
    return decodedText;
  }

  public final boolean getCanned() {
    return canned;
  }

  @Override
  public final String toString() {
    return "DecodedTextWithCannedResult{"
        + "decodedText=" + decodedText.toString() + ", "
        + "isCanned=" + canned
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DecodedTextWithCannedResult) {
      DecodedTextWithCannedResult that = (DecodedTextWithCannedResult) o;
      return this.decodedText.equals(that.getDecodedText())
          && this.canned == that.getCanned();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the memoized hash of the message unless it is still mutable.
    ProtoMessage message = this.decodedText;
    int messageHash;
    if (message.isMutable()) {
      messageHash = message.computeHashCode();
    } else {
      messageHash = message.memoizedHashCode;
      if (messageHash == 0) {
        messageHash = message.computeHashCode();
        message.memoizedHashCode = messageHash;
      }
    }
    // Combines the parts with the usual 1000003 multiply-xor pattern, where 1231 and 1237 are the
    // Boolean.hashCode values: for messageHash 5 and canned true, h = ((1000003 ^ 5) * 1000003) ^
    // 1231 with int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageHash;
    h$ *= 1000003;
    h$ ^= this.canned ? 1231 : 1237;
    return h$;
  }

}
