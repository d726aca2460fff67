package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad hooks of the screens. This build enables no ad, so launches run at once, the content layout
 * gets the no-ad placement and the lifecycle calls have nothing to do.
 */
public final class WebPageLifecycle
{
	/**
	 * A single placement is shared by all screens.
	 */
	private static final AdPlacement placement = new NullAdPlacement();

	public static void prepare()
	{
	}

	public static void start(Activity activity,
							 LaunchRequest request)
	{
		// The request runs on the caller's thread before start returns, with no ad shown first.
		request.run();
	}

	public static void setupContent(Activity activity,
									ViewGroup contentLayout,
									SlideDirection direction)
	{
		// The return value is ignored.
		placement.loadInto(activity, contentLayout, direction);
	}

	public static void onActivityBackPressed(Activity activity)
	{
	}

	public static void onActivityDestroyed(Activity activity)
	{
	}

	public static void onActivityPaused(Activity activity)
	{
	}

	public static void onActivityResumed(Activity activity)
	{
	}

	public static void onActivityStarted(Activity activity)
	{
	}

	public static void onActivityStopped(Activity activity)
	{
	}
}
