package auto.diagnostic.cardiagnostic;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh spinner of Website372760 while a page loads.
 */
final class WebsiteChromeClient
	extends WebChromeClient
{
	final Website372760 screen;

	WebsiteChromeClient(Website372760 screen)
	{
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view,
								  int progress)
	{
		// A load that starts before the menu exists is remembered, so the spinner shows once the
		// refresh item is made.
		screen.refreshPending = progress < 100;
		// Progress runs from 0 to 100, and only 100 means loaded. At 99, for example, the spinner
		// still shows.
		if (screen.refreshPending)
			screen.showProgress();
		else
			screen.hideProgress();
	}
}
