/*
 * Single-method listener that receives a Feature whenever one is reported.
 */
package unnamed;

import android.app.ondeviceintelligence.Feature;

interface FeatureListener {
    void onFeatureChanged(Feature feature);
}
