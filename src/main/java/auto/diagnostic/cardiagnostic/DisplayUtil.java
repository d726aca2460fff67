package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Display and device utility methods.
 */
public final class DisplayUtil
{
	/**
	 * Determine if we are running on a "small" device based on our own cutoff point.
	 *
	 * @return true if the display height is less than 501 pixels; false if the context or the metrics are unavailable.
	 */
	public static boolean isSmallScreen (Context context)
	{
		// The context may be an activity or not; for an activity the metrics come from its default
		// display.
		boolean result = true;
		DisplayMetrics metrics = new DisplayMetrics();

		if (context != null)
		{
			if (context instanceof Activity) ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics (metrics);
			else
			{
				Resources res = context.getResources();
				if (res != null) metrics = res.getDisplayMetrics();
			}
		}
		// A missing context or metrics counts as a large screen, so the method returns false; 500
		// pixels high is small and 501 is not.
		boolean ok = (context == null) || (metrics == null) || (metrics.heightPixels > 500);

		if (ok) result = false;

		return result;
	}
}
