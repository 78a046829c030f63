/*
 * Logs that populators were refreshed, with the logger chosen by taskId: 3 uses
 * PopulatorManager's, 9 uses PopulatorRefresher's and any other id logs nothing; call always
 * returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PopulatorRefreshTask implements Callable {
  private final int taskId;

  public PopulatorRefreshTask(int taskId) {
    this.taskId = taskId;
  }

  @Override
  public final Object call() {
    switch (this.taskId) {
      case 3:
        LogHelper.logAt(PopulatorManager.logger.atInfo(), "Populators refreshed.", '\u0097');
        break;
      case 9:
        LogHelper.logAt(PopulatorRefresher.LOGGER.atInfo(), "Populators refreshed.", '\u00a8');
        break;
      default:
        break;
    }
    return null;
  }
}
