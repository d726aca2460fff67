package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Link handling of the web sections: app links, store links and mail links are handed on through
 * StoreUtils, any other link loads in the WebView.
 */
final class WebsiteViewClient
	extends WebViewClient
{
	final Activity activity;

	WebsiteViewClient(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
											String url)
	{
		// App links are tried first. One that opens nothing falls through to the checks below.
		if (StoreUtils.openDeepLink(activity, url))
			return true;
		if (url.startsWith("market://"))
			StoreUtils.openMarketLink(activity, url, url.replace("market://", "https://play.google.com/store/apps/"));
		else if (url.startsWith(MailTo.MAILTO_SCHEME))
		{
			MailTo mail = MailTo.parse(url);
			StoreUtils.sendEmail(activity, mail.getTo(), mail.getSubject(), mail.getBody());
		}
		else
			view.loadUrl(url);
		// Every case returns true, so the WebView never loads a URL by itself, only through
		// loadUrl.
		return true;
	}
}
