/*
 * Robolectric tests of screens with ads off. A web screen's content layout holds only its WebView,
 * and each opened screen raises the shared counter. A launch starts its intent at once, and dialog
 * 0 shows the app's name and closes on OK. The interstitial listener reports load and close events
 * to its holder.
 */
package auto.diagnostic.cardiagnostic;

import static auto.diagnostic.cardiagnostic.WebSectionTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsOffTest
{
	@Test
	public void aWebSectionKeepsItsContentLayoutWithNoAdAndCountsAsOpened()
	{
		// Read before building because the counter is static and other tests also raise it, so
		// only the difference is checked.
		int opened = SharedCounters.firstCount;
		Activity screen = Robolectric.buildActivity(Website372760.class).setup().get();
		Robolectric.buildActivity(Website362639.class).setup();
		// Two screens were set up, so the count must rise by exactly 2.
		assertEquals(opened + 2, SharedCounters.firstCount);
		LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
		assertEquals(1, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof WebView);
	}

	@Test
	public void launchStartsItsIntentAtOnce()
	{
		Activity screen = Robolectric.buildActivity(Website362642.class).setup().get();
		Intent intent = new Intent(screen, About51842.class);
		// No ad comes first, so the very same intent object must be the next one started.
		ActivityLauncher.launch(screen, intent);
		assertSame(intent, nextStarted());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void dialogZeroShowsTheAppsName()
	{
		Activity screen = Robolectric.buildActivity(Website362644.class).setup().get();
		screen.showDialog(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Car Diagnostic", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal that the button click sets off run before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void interstitialCallbacksReportToTheirHolder()
	{
		final StringBuilder calls = new StringBuilder();
		InterstitialHolder holder = new InterstitialHolder()
		{
			@Override
			void onClosed()
			{
				calls.append("closed ");
			}

			@Override
			void onLoadFinished()
			{
				calls.append("finished ");
			}

			@Override
			void onLoadFailed()
			{
				calls.append("failed ");
			}
		};
		InterstitialAdListener listener = new InterstitialAdListener(holder);
		listener.onAdLoaded();
		holder.interstitialAd = new Object();
		listener.onAdFailedToLoad(3);
		assertNull(holder.interstitialAd);
		holder.interstitialAd = new Object();
		listener.onAdClosed();
		assertNull(holder.interstitialAd);
		// The listener clears interstitialAd on failure and on close. The expected trace shows
		// that onAdFailedToLoad calls onLoadFinished and then onLoadFailed.
		assertEquals("finished finished failed closed ", calls.toString());
	}
}
