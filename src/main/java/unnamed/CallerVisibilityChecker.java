/*
 * Maps a caller UID to a CallerVisibility; ActivityManagerVisibilityChecker and
 * AsyncCallerVisibilityChecker implement it.
 */
package unnamed;

public interface CallerVisibilityChecker {
    CallerVisibility getCallerVisibility(int i);
}
