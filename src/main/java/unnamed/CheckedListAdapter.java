/*
 * ArrayAdapter over a dialog's item labels. Each time a row view is produced, it marks that row
 * checked in the list view when the builder's checkedItems flags its position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public final class CheckedListAdapter extends ArrayAdapter {
    final DialogBuilder dialogBuilder;
    final AlertController.RecycleListView listView;

    public CheckedListAdapter(DialogBuilder dialogBuilder, Context context, int i, CharSequence[] items, AlertController.RecycleListView recycleListView) {
        super(context, i, android.R.id.text1, items);
        this.dialogBuilder = dialogBuilder;
        this.listView = recycleListView;
    }

    /**
     * Rows flagged false are never unchecked here, so any checked state the list view already
     * holds for them stays. If checkedItems is shorter than the item list, a later row index
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        boolean[] checkedItems;
        DialogBuilder builder = this.dialogBuilder;
        View view2 = super.getView(i, view, viewGroup);
        if (builder.checkedItems != null && (checkedItems = builder.checkedItems) != null && checkedItems[i]) {
            this.listView.setItemChecked(i, true);
        }
        return view2;
    }
}
