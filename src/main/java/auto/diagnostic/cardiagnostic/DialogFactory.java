package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the screens' dialog 0: the app's name with an OK button.
 */
public final class DialogFactory
{
	public static Dialog createDialog(Activity activity)
	{
		// The OK button has no listener; pressing it still dismisses the dialog.
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
