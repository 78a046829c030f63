// Stand-in for the support library's AlertController, written from its one caller
// (unnamed.CheckedListAdapter): only the list view type a dialog's list is shown in.
package android.support.v7.app;

import android.content.Context;
import android.widget.ListView;

public final class AlertController {
    private AlertController() {
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }
    }
}
