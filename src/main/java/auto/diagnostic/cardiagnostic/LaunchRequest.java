/*
 * Pairs an activity with the intent it will start, so WebPageLifecycle.start can run the launch at
 * once or, as LaunchFlow allows, later.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts one intent from one activity when run.
 */
public final class LaunchRequest
	implements LaunchFlow
{
	final Activity	activity;
	final Intent	intent;

	public LaunchRequest(Activity activity,
						 Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run()
	{
		activity.startActivity(intent);
	}
}
