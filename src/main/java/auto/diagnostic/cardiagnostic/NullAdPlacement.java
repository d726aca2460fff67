package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Handle the no-ad placement case.
 */
public final class NullAdPlacement extends AdPlacement
{
 	/**
 	 * The ad view height; always zero as no ad is shown.
 	 */
 	@Override protected final int getAdHeight()
 	{ return 0; }

 	/**
 	 * Never shows an ad, for any activity.
 	 */
 	@Override protected final boolean shouldShow()
 	{ return false; }

 	@Override protected final boolean shouldShowFor (Activity activity, View headerLayout)
 	{ return false; }

 	/**
 	 * Always reports that nothing was loaded, so callers keep no ad view.
 	 */
 	@Override public final boolean loadInto (Activity hostingActivity, ViewGroup headerLayout, SlideDirection scrolling)
 	{ return false; }
}
