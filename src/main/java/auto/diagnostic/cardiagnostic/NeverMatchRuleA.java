/*
 * Placement rule that opts out of everything: it reports itself as not excluded, matches no view
 * and no group, and gives priority 0, whatever activity, layout or direction is passed in.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placement rule that never matches
 * any view or group.
 */
public final class NeverMatchRuleA extends AdPlacement
{
	@Override
	protected final boolean isExcluded()
	{
		return false;
	}

	@Override
	protected final boolean matchesView(Activity activity,
										View view)
	{
		return false;
	}

	@Override
	public final boolean matchesGroup(Activity activity,
									  ViewGroup layout,
									  SlideDirection dir)
	{
		return false;
	}

	@Override
	protected final int getPriority()
	{
		return 0;
	}
}
