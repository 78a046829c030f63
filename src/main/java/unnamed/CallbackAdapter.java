/*
 * Wraps a QtiGnssMeasurementTime value as a Task, keeping it in a final field that the constructor
 * sets once.
 */
package unnamed;

final class CallbackAdapter implements Task {
    final QtiGnssMeasurementTime notificationEvent;

    public CallbackAdapter(QtiGnssMeasurementTime notificationEvent) {
        this.notificationEvent = notificationEvent;
    }

    @Override // unnamed.Task
    public final void execute() {
    }
}
