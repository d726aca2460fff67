/*
 * Checks DisplayUtil.isSmallScreen at a 500dp height boundary. A 500dp-high screen counts as small
 * for both an activity and the application context, 501dp does not, and a null context gives false
 * instead of throwing.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilTest
{
	/**
	 * At mdpi one dp is one pixel, so this qualifier puts the screen exactly on the boundary the
	 * method name speaks of.
	 */
	@Test
	@Config(qualifiers = "w320dp-h500dp-mdpi")
	public void aScreenUpTo500PixelsHighIsSmall()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(DisplayUtil.isSmallScreen(activity));
		assertTrue(DisplayUtil.isSmallScreen(RuntimeEnvironment.getApplication()));
		assertFalse(DisplayUtil.isSmallScreen(null));
	}

	@Test
	@Config(qualifiers = "w320dp-h501dp-mdpi")
	public void aScreen501PixelsHighIsNotSmall()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertFalse(DisplayUtil.isSmallScreen(activity));
		assertFalse(DisplayUtil.isSmallScreen(RuntimeEnvironment.getApplication()));
	}
}
