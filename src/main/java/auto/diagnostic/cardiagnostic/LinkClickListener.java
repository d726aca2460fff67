/*
 * Click handler that passes its fixed url to the given About51842 dialog's openLink on each tap.
 */
package auto.diagnostic.cardiagnostic;

import android.view.View;

final class LinkClickListener implements View.OnClickListener
{
	LinkClickListener (About51842 aboutDlg, String url)
	{
		this.aboutDlg = aboutDlg;
		this.url = url;
	}

	@Override public final void onClick (View v)
	{ this.aboutDlg.openLink (this.url); }

	final String url;
	final About51842 aboutDlg;
}
