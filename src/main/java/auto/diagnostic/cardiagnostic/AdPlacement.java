/*
 * Every ad hook here has a default that declines: predicates answer false, priority and height are
 * 0, and the three public entry points report that nothing was matched, loaded or shown. A
 * subclass overrides only the hooks it needs, and WebPageLifecycle calls loadInto on its placement
 * without reading the result.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the ad placements and placement rules. Every hook has a neutral default: nothing is
 * enabled, matched or shown.
 */
public abstract class AdPlacement
{
	protected boolean isExcluded()
	{
		return false;
	}

	protected boolean isEnabled()
	{
		return false;
	}

	protected int getPriority()
	{
		return 0;
	}

	protected int getAdHeight()
	{
		return 0;
	}

	protected boolean shouldShow()
	{
		return false;
	}

	protected boolean shouldShowFor(Activity activity,
									View headerLayout)
	{
		return false;
	}

	protected boolean matchesView(Activity activity,
								  View view)
	{
		return false;
	}

	protected boolean canShowIn(Activity activity,
								View container)
	{
		return false;
	}

	public boolean matchesGroup(Activity activity,
								ViewGroup layout,
								SlideDirection dir)
	{
		return false;
	}

	/**
	 * False tells the caller that nothing was put into the layout, so the content layout keeps its
	 * own children.
	 */
	public boolean loadInto(Activity activity,
							ViewGroup layout,
							SlideDirection dir)
	{
		return false;
	}

	public boolean showAd(Activity activity,
						  ViewGroup container,
						  SlideDirection dir)
	{
		return false;
	}
}
