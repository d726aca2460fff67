/*
 * Robolectric tests of the menu items all screens share and of deep link lookup. Share targets are
 * faked by registering ResolveInfo entries for the app's share intent with the shadow package
 * manager. Started intents are read back one at a time through WebSectionTest.nextStarted, which
 * the tests expect to return null when nothing was started.
 */
package auto.diagnostic.cardiagnostic;

import static auto.diagnostic.cardiagnostic.WebSectionTest.menuOf;
import static auto.diagnostic.cardiagnostic.WebSectionTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.LinearLayout;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class CommonMenuTest
{
	/**
	 * The fake target is derived from the name: "second" gives package com.example.second and
	 * activity com.example.second.Share. The label is the name itself, so tests can match both
	 * titles and started components.
	 */
	static void installShareApp(Activity screen, String name)
	{
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.example." + name;
		app.activityInfo.name = "com.example." + name + ".Share";
		app.nonLocalizedLabel = name;
		// Registered for the intent StoreUtils builds, so that ShareIntentMenu's package manager
		// query returns it.
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(StoreUtils.createShareIntent(screen), app);
	}

	@Test
	public void shareListsTheAppsThatTakeTheShareTextAndStartsThePickedOne()
	{
		Activity screen = Robolectric.buildActivity(Website362639.class).setup().get();
		installShareApp(screen, "first");
		installShareApp(screen, "second");
		MenuItem share = menuOf(screen).findItem(R.id.share);
		assertTrue(share.isVisible());
		SubMenu targets = share.getSubMenu();
		share.getActionProvider().onPrepareSubMenu(targets);
		assertEquals(2, targets.size());
		assertEquals("second", targets.getItem(1).getTitle().toString());
		// Picking item 1 must start the share intent aimed at the second registered app, carrying
		// the store text; this shows that item ids map back to targets by index.
		targets.performIdentifierAction(targets.getItem(1).getItemId(), 0);
		Intent started = nextStarted();
		assertEquals("com.example.second.Share", started.getComponent().getClassName());
		assertEquals("Check out Car Diagnostic on Google Play: "
			+ "https://play.google.com/store/apps/details?id=auto.diagnostic.cardiagnostic",
			started.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareIsHiddenWhenNoAppTakesTheShareText()
	{
		Activity screen = Robolectric.buildActivity(Website372760.class).setup().get();
		// No share app is registered in this test, so the target list is empty and the item stays
		// hidden.
		assertFalse(menuOf(screen).findItem(R.id.share).isVisible());
	}

	@Test
	public void aboutOpensTheAboutScreenWhoseLinksEachStartTheirIntent()
	{
		Activity screen = Robolectric.buildActivity(Website362644.class).setup().get();
		screen.onOptionsItemSelected(menuOf(screen).findItem(R.id.about));
		Intent opened = nextStarted();
		assertEquals(About51842.class.getName(), opened.getComponent().getClassName());

		Activity about = Robolectric.buildActivity(About51842.class, opened).setup().get();
		LinearLayout links = (LinearLayout) about.findViewById(R.id.aboutLinks);
		assertEquals("Car Diagnostic", ((android.widget.TextView) links.getChildAt(0)).getText().toString());
		// In the links list, child 0 is the app's name, child 1 a store link opened as a view
		// intent, and child 2 an app link that leads to the dashboard.
		links.getChildAt(1).performClick();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=auto.diagnostic.cardiagnostic", store.getDataString());
		links.getChildAt(2).performClick();
		assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void homeReturnsToTheDashboard()
	{
		Activity screen = Robolectric.buildActivity(Website362642.class).setup().get();
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		Intent home = nextStarted();
		assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
		// The dashboard launch must carry FLAG_ACTIVITY_CLEAR_TOP, so an existing dashboard is
		// brought forward rather than stacked again.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void anItemThatIsNotCommonIsLeftToTheScreen()
	{
		Activity screen = Robolectric.buildActivity(Website362640.class).setup().get();
		// ActionBarHelper does not handle R.id.refresh, so it must return false and start nothing.
		assertFalse(ActionBarHelper.handleOptionsItem(screen, new MenuItemWrapper(new RoboMenuItem(R.id.refresh))));
		assertNull(nextStarted());
	}

	@Test
	public void deepLinkHostsResolveToTheAppsActivitiesOnly()
	{
		Activity screen = Robolectric.buildActivity(Website362640.class).setup().get();
		// Matching uses the simple class name and ignores case, so WEBSITE362642 still resolves;
		// an unknown or null host gives an empty string.
		assertEquals(Website362642.class.getName(), ActionBarHelper.getActivityClassName(screen, "WEBSITE362642"));
		assertEquals("", ActionBarHelper.getActivityClassName(screen, "nosuch"));
		assertEquals("", ActionBarHelper.getActivityClassName(screen, null));
		// Deep links whose host names no activity, or that have no host at all, must be declined
		// without starting anything.
		assertFalse(StoreUtils.openDeepLink(screen, "andromo://nosuch/page.html"));
		assertFalse(StoreUtils.openDeepLink(screen, "andromo:nohost"));
		assertNull(nextStarted());
	}
}
