/*
 * Single no-argument callback, implemented by ResultNotifier to report code 16.
 */
package unnamed;

interface ResultCallback {
    void onResult();
}
