/*
 * Drives the five web section activities, loaded by reflection from their names. webOf reads the
 * shadow of the webView1 WebView, follow acts out a link click, menuOf builds an options menu
 * without a window, and nextStarted pops the next recorded launch. The tests cover opening each
 * section from Dashboard, which start page wins, back navigation through history, how links are
 * routed by scheme, and the refresh item's spinner.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebSectionTest
{
	/**
	 * The order must match the dashboard, because the tile tagged i opens SECTIONS[i].
	 */
	static final String[] SECTIONS = { "Website362639", "Website362640", "Website362642", "Website362644",
		"Website372760" };

	static Class<? extends Activity> section(String name) throws Exception
	{
		return Class.forName("auto.diagnostic.cardiagnostic." + name).asSubclass(Activity.class);
	}

	static ShadowWebView webOf(Activity screen)
	{
		return shadowOf((WebView) screen.findViewById(R.id.webView1));
	}

	/**
	 * Follows a link in the page as the WebView would; the shadow WebView keeps no history of its own.
	 */
	static void follow(Activity screen, String url)
	{
		WebView web = (WebView) screen.findViewById(R.id.webView1);
		// When the history is empty, the current page is pushed first so that back has a page to
		// return to; the client then handles the url, and whatever page results is pushed.
		if (web.copyBackForwardList().getSize() == 0)
			webOf(screen).pushEntryToHistory(web.getUrl());
		webOf(screen).getWebViewClient().shouldOverrideUrlLoading(web, url);
		webOf(screen).pushEntryToHistory(web.getUrl());
	}

	static Menu menuOf(Activity screen)
	{
		// MenuBuilder is a concrete Menu, so onCreateOptionsMenu can be called directly, with no
		// action bar behind it.
		Menu menu = new MenuBuilder(screen);
		screen.onCreateOptionsMenu(menu);
		return menu;
	}

	static Intent nextStarted()
	{
		// The shadow removes each intent it returns and gives null once none are left, so every
		// launch is seen exactly once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void eachSectionOpensFromTheDashboardWithItsPageAndRefreshReloads() throws Exception
	{
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		for (int i = 0; i < SECTIONS.length; i++)
		{
			// findViewWithTag compares with equals, so a boxed Integer finds the tile whose tag is
			// that index.
			dashboard.onClick(dashboard.findViewById(R.id.dashboardGrid).findViewWithTag(Integer.valueOf(i)));
			Intent opened = nextStarted();
			// A class in the app's package has a short name such as ".Website362639", and
			// substring(1) drops the dot.
			assertEquals(SECTIONS[i], opened.getComponent().getShortClassName().substring(1));
			Activity screen = Robolectric.buildActivity(section(SECTIONS[i]), opened).setup().get();
			assertEquals("file:///android_asset/" + SECTIONS[i] + "/index.html", webOf(screen).getLastLoadedUrl());
			// substring(7) drops the seven letters of "Website", so "Website362639" must be titled
			// "Website 362639".
			assertEquals("Website " + SECTIONS[i].substring(7), screen.getTitle().toString());
			Menu menu = menuOf(screen);
			screen.onOptionsItemSelected(menu.findItem(R.id.refresh));
			// Each screen has a fresh shadow, so a count of 1 means the refresh item caused
			// exactly one reload.
			assertEquals(1, webOf(screen).getReloadInvocations());
		}
	}

	@Test
	public void navigationPageWinsOverSavedStateWhichWinsOverTheDefault() throws Exception
	{
		for (String name : SECTIONS)
		{
			Intent intent = new Intent().putExtra("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE", "/page2.html");
			Activity screen = Robolectric.buildActivity(section(name), intent).setup().get();
			String page2 = "file:///android_asset/" + name + "/page2.html";
			assertEquals(page2, webOf(screen).getLastLoadedUrl());

			// Without the extra, state saved after moving to page2 brings a new screen back to
			// page2 instead of the default page.
			ActivityController<? extends Activity> first = Robolectric.buildActivity(section(name)).setup();
			Bundle saved = new Bundle();
			follow(first.get(), page2);
			first.saveInstanceState(saved);
			Activity restored = Robolectric.buildActivity(section(name)).setup(saved).get();
			assertEquals(page2, ((WebView) restored.findViewById(R.id.webView1)).getUrl());
		}
	}

	@Test
	public void backWalksThePageHistoryBeforeLeaving() throws Exception
	{
		for (String name : SECTIONS)
		{
			Activity screen = Robolectric.buildActivity(section(name)).setup().get();
			WebView web = (WebView) screen.findViewById(R.id.webView1);
			String first = web.getUrl();
			follow(screen, "file:///android_asset/" + name + "/page2.html");
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			// The first back steps through WebView history and keeps the activity open. The second
			// finds no history, so the key falls through to Activity, which finishes on a tracked
			// back key-up.
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertEquals(first, web.getUrl());
			assertFalse(screen.isFinishing());
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void linksAreHandedOnByKind() throws Exception
	{
		Activity screen = Robolectric.buildActivity(Website362639.class).setup().get();
		WebView web = (WebView) screen.findViewById(R.id.webView1);
		ShadowWebView shadow = webOf(screen);
		// Drains any launch made during setup, so the reads below see only the launches the links
		// cause.
		nextStarted();

		// The host names another section, and the link's path is passed on as that section's
		// NAVIGATION_PAGE extra.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "andromo://website362640/page2.html"));
		Intent app = nextStarted();
		assertEquals(Website362640.class.getName(), app.getComponent().getClassName());
		assertEquals("/page2.html", app.getStringExtra("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE"));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=a.b");
		assertEquals("market://details?id=a.b", nextStarted().getDataString());

		// A mailto link starts a wrapper intent that carries the mail intent in EXTRA_INTENT, with
		// the address and subject parsed from the link.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@example.com?subject=Hi");
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// A plain web link starts nothing and is loaded in the WebView itself.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/page");
		assertNull(nextStarted());
		assertEquals("https://example.com/page", shadow.getLastLoadedUrl());

		// A download hands its URL to a separate launch, with the URL as the intent's data.
		shadow.getDownloadListener().onDownloadStart("https://example.com/a.pdf", "", "", "application/pdf", 1);
		assertEquals("https://example.com/a.pdf", nextStarted().getDataString());
	}

	@Test
	public void aLoadBeforeTheMenuShowsTheSpinnerOnceTheMenuIsMade() throws Exception
	{
		for (String name : SECTIONS)
		{
			Activity screen = Robolectric.buildActivity(section(name)).setup().get();
			WebView web = (WebView) screen.findViewById(R.id.webView1);
			// Progress reported before the menu exists is kept, so building the menu shows the
			// ProgressBar. Reaching 100 removes it, and a menu built after that has no spinner
			// either.
			webOf(screen).getWebChromeClient().onProgressChanged(web, 10);
			Menu menu = menuOf(screen);
			assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
			webOf(screen).getWebChromeClient().onProgressChanged(web, 100);
			assertNull(menu.findItem(R.id.refresh).getActionView());
			assertNull(menuOf(screen).findItem(R.id.refresh).getActionView());
		}
	}
}
