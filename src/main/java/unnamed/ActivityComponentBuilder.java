/*
 * Builder contract for the activity-level component: call setActivity first, then build to get the
 * component.
 */
package unnamed;

import android.app.Activity;

public interface ActivityComponentBuilder {
    fbu build();

    ActivityComponentBuilder setActivity(Activity activity);
}
