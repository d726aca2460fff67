/*
 * Tests StoreUtils on an activity that is only created. Covered here are store URL conversion, the
 * product deep link, the share text chosen by device type, email and market launches that fall
 * back to a toast, and deep links. Robolectric's package manager knows no handlers at first, so
 * installViewer registers one for an exact intent to make that launch resolvable. nextStarted,
 * shared from WebSectionTest, removes and returns each started intent in turn.
 */
package auto.diagnostic.cardiagnostic;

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
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreUtilsTest
{
	/**
	 * The activity is created but not started; the tests only need it as a context and for its
	 * package manager.
	 */
	final Activity context = Robolectric.buildActivity(Activity.class).create().get();

	/**
	 * The fake handler is matched against this exact intent, so the action, data and categories
	 * must equal what StoreUtils builds.
	 */
	void installViewer(Intent intent)
	{
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "com.example.viewer";
		viewer.activityInfo.name = "com.example.viewer.View";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, viewer);
	}

	@Test
	public void storeUrlPatternsAreTriedInOrder()
	{
		// The patterns are tried in order. A details link keeps the query after the id and renames
		// id to p, so "details?id=a.b&hl=en" becomes "android?p=a.b&hl=en". Developer pages and
		// pub: searches both give s=Maker, a plain search gives s with its query, both appstore
		// URL forms give asin, and anything unmatched, including null, gives an empty result.
		assertEquals("android?p=a.b&hl=en", StoreUtils.convertStoreUrl("https://play.google.com/store/apps/details?id=a.b&hl=en"));
		assertEquals("android?p=a.b&q=x", StoreUtils.convertStoreUrl("market://details?id=a.b&q=x"));
		assertEquals("android?s=Maker", StoreUtils.convertStoreUrl("https://play.google.com/store/apps/developer?id=Maker"));
		assertEquals("android?s=Maker", StoreUtils.convertStoreUrl("market://search?q=pub:Maker"));
		assertEquals("android?s=cars", StoreUtils.convertStoreUrl("market://search?q=cars"));
		assertEquals("android?asin=B01", StoreUtils.convertStoreUrl("http://www.amazon.com/gp/mas/dl/android?asin=B01"));
		assertEquals("android?asin=B01", StoreUtils.convertStoreUrl("http://www.amazon.com/gp/product/B01"));
		assertEquals("", StoreUtils.convertStoreUrl("https://example.com/"));
		assertEquals("", StoreUtils.convertStoreUrl(null));
	}

	@Test
	public void productDeepLinkTakesTheLinksIdOrTheOwnPackage()
	{
		// A link with no id falls back to the app's own package name, and a null context with a
		// null link gives an empty result.
		assertEquals("samsungapps://ProductDetail/x.y",
			StoreUtils.resolveProductDeepLink(context, "https://play.google.com/store/apps/details?id=x.y"));
		assertEquals("samsungapps://ProductDetail/auto.diagnostic.cardiagnostic",
			StoreUtils.resolveProductDeepLink(context, "https://example.com/"));
		assertEquals("", StoreUtils.resolveProductDeepLink(null, null));
	}

	@Test
	public void shareTextNamesTheStoreOfTheDevice()
	{
		// The default Robolectric build is neither device type, so the share text uses the details
		// link with the app's package as id.
		assertNull(StoreUtils.createShareIntent(null));
		assertFalse(StoreUtils.isAmazonDevice());
		assertFalse(StoreUtils.isSamsungStore());
		assertEquals("Check out Car Diagnostic on Google Play: https://play.google.com/store/apps/details?id=auto.diagnostic.cardiagnostic",
			StoreUtils.createShareIntent(context).getStringExtra(Intent.EXTRA_TEXT));

		// A manufacturer match alone is not enough: the "Nexus" model fails, while "Kindle Fire"
		// and "KFTT" pass, and the share text then switches to the appstore link with p set to the
		// package.
		ShadowBuild.setManufacturer("Amazon");
		ShadowBuild.setModel("Nexus");
		assertFalse(StoreUtils.isAmazonDevice());
		ShadowBuild.setModel("Kindle Fire");
		assertTrue(StoreUtils.isAmazonDevice());
		ShadowBuild.setModel("KFTT");
		assertTrue(StoreUtils.isAmazonDevice());
		Intent share = StoreUtils.createShareIntent(context);
		assertEquals("text/plain", share.getType());
		assertEquals("Check out Car Diagnostic on the Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=auto.diagnostic.cardiagnostic",
			share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void marketLinkFallsBackToTheBrowserThenToAToast()
	{
		// This makes a launch that nothing resolves fail as it would on a device, instead of just
		// being recorded as started.
		shadowOf(context.getApplication()).checkActivities(true);
		// With no handlers, neither the market intent nor the browser intent resolves, so nothing
		// is started and only the toast is left.
		StoreUtils.openMarketLink(context, "market://details?id=a.b", "https://play.google.com/store/apps/details?id=a.b");
		assertNull(nextStarted());
		assertEquals("No app was found to open the Google Play link.", ShadowToast.getTextOfLatestToast());

		// Once a browsable handler exists for the https link, that intent is the one launched;
		// filterEquals compares action, data, type and categories and ignores extras.
		Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=a.b"))
			.addCategory(Intent.CATEGORY_BROWSABLE);
		installViewer(browse);
		StoreUtils.openMarketLink(context, "market://details?id=a.b", "https://play.google.com/store/apps/details?id=a.b");
		assertTrue(nextStarted().filterEquals(browse));

		// With a market handler added as well, the market intent is chosen, which shows that it is
		// tried before the browser.
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=a.b"));
		installViewer(market);
		StoreUtils.openMarketLink(context, "market://details?id=a.b", "https://play.google.com/store/apps/details?id=a.b");
		assertTrue(nextStarted().filterEquals(market));
	}

	@Test
	public void emailWithoutAMailAppShowsAToast()
	{
		shadowOf(context.getApplication()).checkActivities(true);
		// With checkActivities on and no mail handler, the send fails and the toast is shown in
		// place of a launch.
		StoreUtils.sendEmail(context, "help@example.com", "Hi", "Body");
		assertNull(nextStarted());
		assertEquals("No email app is set up.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onlyAppLinksAreDeepLinksAndALinkWithoutPathOpensItsScreenPlain()
	{
		// The scheme check is case-sensitive, and openDeepLink also rejects the form without "//",
		// as in "andromo:dashboard".
		assertTrue(StoreUtils.isAndromoLink("andromo://website372760"));
		assertFalse(StoreUtils.isAndromoLink("ANDROMO://website372760"));
		assertFalse(StoreUtils.isAndromoLink("https://example.com/"));
		assertFalse(StoreUtils.isAndromoLink(""));
		assertFalse(StoreUtils.openDeepLink(context, "https://example.com/"));
		assertFalse(StoreUtils.openDeepLink(context, "andromo:dashboard"));

		// The host selects the screen class, and a link with no path starts it without a
		// NAVIGATION_PAGE extra.
		assertTrue(StoreUtils.openDeepLink(context, "andromo://Website372760"));
		Intent started = nextStarted();
		assertEquals(Website372760.class.getName(), started.getComponent().getClassName());
		assertFalse(started.hasExtra("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE"));
		assertTrue(StoreUtils.openDeepLink(context, "andromo://dashboard"));
		assertEquals(Dashboard.class.getName(), nextStarted().getComponent().getClassName());
	}
}
