package auto.diagnostic.cardiagnostic;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh spinner of its screen while a page loads.
 */
final class Website362644ChromeClient
	extends WebChromeClient
{
	final Website362644 screen;

	Website362644ChromeClient(Website362644 screen)
	{
		this.screen = screen;
	}

	@Override
	public void onProgressChanged(WebView view,
								  int progress)
	{
		// A load that starts before the menu exists is remembered, so the spinner shows once the
		// refresh item is made.
		screen.showProgressOnCreate = progress < 100;
		// Progress runs from 0 to 100, and only 100 means loaded. At 99, for example, the spinner
		// still shows.
		if (screen.showProgressOnCreate)
			screen.showProgress();
		else
			screen.hideProgress();
	}
}
