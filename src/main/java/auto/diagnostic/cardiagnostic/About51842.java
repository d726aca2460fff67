package auto.diagnostic.cardiagnostic;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Shows the app's name and its links; a tapped link is opened.
 */
public class About51842 extends SherlockActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about51842);
		LinearLayout links = (LinearLayout) findViewById(R.id.aboutLinks);
		// One row is added per entry of about_links, in array order. An empty array leaves the
		// list blank.
		for (String url : getResources().getStringArray(R.array.about_links))
		{
			TextView link = new TextView(this);
			link.setText(url);
			link.setPadding(0, 24, 0, 24);
			link.setOnClickListener(new AboutLinkListener(this, url));
			links.addView(link);
		}
	}

	/**
	 * App links go to the screen they name, any other link to a browser.
	 */
	void openLink(String url)
	{
		if (StoreUtils.isAndromoLink(url))
			StoreUtils.openDeepLink(this, url);
		else
			StoreUtils.openBrowserLink(this, url);
	}
}
