/*
 * Dialog fragment that shows a caller-supplied Dialog when one is set. Otherwise it shows a lazily
 * built empty AlertDialog with dialog display turned off. It forwards cancel events to an optional
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class SignInDialogFragment extends DialogFragment {
	public Dialog dialog;
	public DialogInterface.OnCancelListener cancelListener;
	private Dialog defaultDialog;

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		DialogInterface.OnCancelListener listener = this.cancelListener;

		if (listener != null) {
			listener.onCancel(dialogInterface);
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = this.dialog;

		if (dialog == null) {
			// With no supplied dialog the fragment stops showing itself as a dialog; the fallback
			// AlertDialog is created once and reused by later calls.
			setShowsDialog(false);

			if (defaultDialog == null) {
				Activity activity = getActivity();

				Checks.checkNotNull(activity);
				defaultDialog = new AlertDialog.Builder(activity).create();
			}

			return defaultDialog;
		} else {
			return dialog;
		}
	}

}
