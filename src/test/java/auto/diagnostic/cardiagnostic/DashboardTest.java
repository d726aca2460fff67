/*
 * Tests the dashboard grid, launching by name and icon delivery. The first test waits for the icon
 * loader thread and drains the main looper, so every posted icon reaches its view before the cells
 * are checked.
 */
package auto.diagnostic.cardiagnostic;

import static auto.diagnostic.cardiagnostic.WebSectionTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
	@Test
	public void dashboardShowsEachScreenWithItsIconAndATapOpensIt() throws Exception
	{
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// The join is limited to 5 s, so a stuck loader ends in failed assertions instead of
		// hanging the run.
		dashboard.iconLoader.loaderThread.join(5000);
		// The load task posts each icon to the main handler, so the looper must run before the
		// views hold them.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup grid = (ViewGroup) dashboard.findViewById(R.id.dashboardGrid);
		String[] titles = { "Website 362639", "Website 362640", "Website 362642", "Website 362644", "Website 372760",
			"About" };
		assertEquals(titles.length, grid.getChildCount());
		for (int i = 0; i < titles.length; i++)
		{
			assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.dashboardTitle)).getText().toString());
			ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.dashboardIcon);
			assertNotNull(icon.getDrawable());
			// The view must show the very drawable cached under its index.
			assertSame(dashboard.iconCache.getDrawable(i), icon.getDrawable());
		}

		grid.getChildAt(1).performClick();
		Intent second = nextStarted();
		assertEquals(Website362640.class.getName(), second.getComponent().getClassName());
		assertTrue((second.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		grid.getChildAt(5).performClick();
		assertEquals(About51842.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** A class that is not an activity: launchByName calls its runIntent. */
	public static class Runner
	{
		static Activity ranWith;

		public void runIntent(Activity context)
		{
			ranWith = context;
		}
	}

	@Test
	public void launchByNameRunsAClassWithRunIntentAndIgnoresAnUnknownClass()
	{
		Activity dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ActivityLauncher.launchByName(dashboard, "NoSuchScreen", "missing");
		assertNull(nextStarted());
		// The nested class is named by its binary name with '$'. It is not an activity, so
		// runIntent runs and no intent is started.
		ActivityLauncher.launchByName(dashboard, "DashboardTest$Runner", "runner");
		assertSame(dashboard, Runner.ranWith);
		assertNull(nextStarted());
	}

	@Test
	public void anIconReachesOnlyTheViewStillTaggedForIt()
	{
		Activity dashboard = Robolectric.buildActivity(Dashboard.class).get();
		ImageView view = new ImageView(dashboard);
		view.setTag(Integer.valueOf(3));
		// Tag 3 does not match index 2, so nothing is set. A matching callback sets the drawable
		// and clears the tag, so a later callback for index 3 is ignored.
		new TaggedImageCallback(view, 2).onDrawableLoaded(new ColorDrawable());
		assertNull(view.getDrawable());
		ColorDrawable icon = new ColorDrawable();
		new TaggedImageCallback(view, 3).onDrawableLoaded(icon);
		assertSame(icon, view.getDrawable());
		assertNull(view.getTag());
		new TaggedImageCallback(view, 3).onDrawableLoaded(new ColorDrawable());
		assertSame(icon, view.getDrawable());
	}
}
