/*
 * Progress indicator contract: attach to an activity's overlay view, then dismiss.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.View;

public interface ProgressHandler
{
	public void attachTo (Activity aController, View pageOverlay);
	public void dismiss();
}
