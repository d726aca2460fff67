/*
 * Ignores the user agent, content disposition, MIME type and length, and passes only the download
 * URL to StoreUtils.openBrowserLink.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.webkit.DownloadListener;

/**
 * Hands a download to an app that can view it.
 */
final class WebsiteDownloadListener
	implements DownloadListener
{
	final Activity activity;

	WebsiteDownloadListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url,
								String userAgent,
								String contentDisposition,
								String mimetype,
								long contentLength)
	{
		StoreUtils.openBrowserLink(activity, url);
	}
}
