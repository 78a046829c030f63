/*
 * Builds the AICore service for one caller from that caller's indexed lists.
 */
package unnamed;

public interface ServiceFactory {
  AICoreService createService(IndexedListsPayload passedLists);
}
