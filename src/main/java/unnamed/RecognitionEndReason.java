/*
 * Lists the ways a recognition can end, with UNKNOWN as one option.
 */
package unnamed;

public enum RecognitionEndReason {
  UNKNOWN,
  STOP_CALLED,
  MIC_END_OF_DATA,
  ERROR,
  HOTWORD_TIMEOUT
}
