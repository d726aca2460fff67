package auto.diagnostic.cardiagnostic;

import android.app.Activity;

/**
 * Counts the screens opened in this process.
 */
public final class SessionTracker
{
	public static void track(Activity activity)
	{
		// The activity is unused. Every call adds one to the shared count.
		SharedCounters.firstCount++;
	}
}
