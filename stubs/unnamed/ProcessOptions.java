// Stand-in for the bundled work scheduler.
package unnamed;

/**
 * What a worker's run comes to. SuccessResult and FailureResult end one-time work; RetryResult
 * runs it again after its backoff.
 */
public abstract class ProcessOptions {
}
