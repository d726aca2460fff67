package auto.diagnostic.cardiagnostic;

import android.view.View;

// Click listener that passes its link
// back to the About activity.
final class AboutLinkListener
	implements View.OnClickListener
{
	/**
	 * The listener holds the activity strongly for as long as the view keeps the listener.
	 */
	final About51842 owner;
	final String linkUrl;
	
	AboutLinkListener (About51842 activity,
					   String url)
	{
		owner = activity;
		linkUrl = url;
	}
	
	// Delegate handling to
	// the owning activity.
	@Override
	public final void onClick(View view)
	{
		owner.openLink(linkUrl);
	}
}
