/*
 * Activity that shows web content in a WebView, with an action bar whose refresh item doubles as a
 * progress spinner. onCreate configures the WebView and picks what to load, in this order: an
 * asset page named by an intent extra, then saved state, then a default URL from resources. Most
 * lifecycle callbacks are forwarded to WebPageLifecycle, and onPause and onResume also pause or
 * resume the WebView and cookie syncing. showProgress and hideProgress act only once the options
 * menu has set refreshItem.
 */
package auto.diagnostic.cardiagnostic;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

/**
 * Opens a WebView.
 */
public class Website372760 extends SherlockActivity
{
	/**
	 * Shared by all instances; here it only supplies the home button icon.
	 */
	private static WebHelper webHelper = new WebHelper();
	WebView webView;
	private MenuItem refreshItem;
	int actionBarMode = -1;

	private int pendingState = -1;
	boolean sharedFlag = false;

	/**
	 * When true at menu creation, the spinner shows at once, since showProgress does nothing
	 * before refreshItem exists.
	 */
	boolean refreshPending = false;
	boolean geolocationEnabled = false;

	// Calls the named WebView method by reflection; it may be missing on older API levels.
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void invokeWebViewMethod (String methodName)
	{
		if (this.webView != null)
		{
			// A missing or failing method is ignored, so pause and resume carry on without it.
			try
			{
				WebView.class.getMethod (methodName).invoke (this.webView);
			}
			catch (final NoSuchMethodException e) { }
			catch (final IllegalAccessException e) { }
			catch (final InvocationTargetException e) { }
		}
	}

	protected final void showProgress()
	{
		// Swapping in the progress layout as the action view turns the refresh button into a
		// spinner.
		if (this.refreshItem != null) this.refreshItem.setActionView (R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgress()
	{
		if (this.refreshItem != null) this.refreshItem.setActionView (null);
	}

	@Override public void onBackPressed()
	{
		WebPageLifecycle.onActivityBackPressed (this);
		super.onBackPressed();
	}

    /** Called when the activity is first created. */
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		this.setContentView (R.layout.website372760);
		// An action bar mode of -1 means not yet chosen, so it is read once from ActionBarHelper.
		if (this.actionBarMode == -1)
			this.actionBarMode = ActionBarHelper.getActionBarMode (this);

		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setHomeButton (actionBar, false, Website372760.webHelper.getIcon (this, "button_grid"));
			ActionBarHelper.applyActionBarMode (this, actionBar, this.actionBarMode);
		}

		// The sync manager must exist before onPause and onResume call getInstance on it.
		CookieSyncManager.createInstance (this);

		this.webView = (WebView) this.findViewById (R.id.webView1);
	    this.webView.setWebChromeClient (new WebsiteChromeClient (this));
		if (this.geolocationEnabled) this.webView.getSettings().setGeolocationEnabled (true);
	    this.webView.setWebViewClient (new WebsiteViewClient (this));

		this.webView.getSettings().setJavaScriptEnabled (true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically (true);
		this.webView.getSettings().setLightTouchEnabled (true);

		this.webView.getSettings().setDatabaseEnabled (true);
		// Databases are kept under the app's own data directory, built from the package name.
		this.webView.getSettings().setDatabasePath ("/data/data/" + this.getPackageName() + "/databases/");
		this.webView.getSettings().setDomStorageEnabled (true);

		// Plugin state is set only above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			this.webView.getSettings().setPluginState (WebSettings.PluginState.ON);

		// zoomEnabled, true unless changed, switches zoom controls and the overview and
		// wide-viewport fit together.
		this.webView.getSettings().setBuiltInZoomControls (this.zoomEnabled);
		this.webView.getSettings().setSupportZoom (this.zoomEnabled);
		this.webView.getSettings().setLoadWithOverviewMode (this.zoomEnabled);
		this.webView.getSettings().setUseWideViewPort (this.zoomEnabled);

		this.webView.setDownloadListener (new WebsiteDownloadListener (this));

		String intentExtra = "";
		Intent openerIntent = this.getIntent();
		if (openerIntent != null)
			intentExtra = openerIntent.getStringExtra ("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE");
		if ((intentExtra != null) && !intentExtra.equals (""))
		{
			String intentURL = "file:///android_asset/Website372760" + intentExtra;
			this.webView.loadUrl (intentURL);
		}
		else
		{
			// Without an extra, a saved bundle wins over the default URL, so a recreated activity
			// keeps its page and history.
			if (savedInstanceState != null)
				this.webView.restoreState (savedInstanceState);
			else
				this.webView.loadUrl (this.getString (R.string.Website372760_webview_content));
		}

		WebPageLifecycle.setupContent (this, (LinearLayout) this.findViewById (R.id.contentLayout), SlideDirection.NONE);
		SessionTracker.track (this);
    }

	@Override
	protected Dialog onCreateDialog (int id)
	{
		Dialog dialog;
		switch(id)
		{
			// Dialog id 0 comes from DialogFactory; any other id gets the default handling.
			case 0:
				dialog = DialogFactory.createDialog (this);
				break;
			default:
				dialog = super.onCreateDialog (id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate (R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu (inflater, menu);
		// Kept so showProgress and hideProgress can change its action view.
		this.refreshItem = menu.findItem (R.id.refresh);
		if (this.refreshPending) this.showProgress();
		return super.onCreateOptionsMenu (menu);
	}

	@Override
	protected void onDestroy()
	{
		WebPageLifecycle.onActivityDestroyed (this);
		super.onDestroy();
	}

	@SuppressWarnings ("deprecation")
	@Override public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		boolean result = false;

		// Back steps through the WebView's history first; only when it cannot go back does the key
		// get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack())
		{
			this.webView.goBack();
			result = true;
		}
		else
			result = super.onKeyDown (keyCode, event);

		return result;
	}

	@Override public boolean onOptionsItemSelected (MenuItem item)
	{
		// True for refresh and for any item ActionBarHelper handles; false only when neither it
		// nor the superclass takes the item.
		boolean result = true;

		switch (item.getItemId())
		{
			case R.id.refresh:
			{
				if (this.webView != null)
				{
					// With no WebView nothing reloads, yet the item still counts as handled.
					this.webView.reload();
				}
				break;
			}
			default:
			{
				if (!ActionBarHelper.handleOptionsItem (this, item))
				{
					if (!super.onOptionsItemSelected (item)) result = false;
				}
			}
		}

		return result;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override protected void onPause()
	{
		// WebPageLifecycle runs first, then the WebView pauses and cookie syncing stops; onResume
		// runs these steps in reverse.
		WebPageLifecycle.onActivityPaused (this);
		super.onPause();
		this.invokeWebViewMethod ("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog (int id, Dialog dialog)
	{
		super.onPrepareDialog (id, dialog);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override protected void onResume()
	{
		super.onResume();
		this.invokeWebViewMethod ("onResume");
		CookieSyncManager.getInstance().startSync();
		WebPageLifecycle.onActivityResumed (this);
	}

	@Override protected void onSaveInstanceState (Bundle outState)
	{
		// Saves the WebView's page and back history for onCreate to restore when no intent extra
		// is given.
		this.webView.saveState (outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		WebPageLifecycle.onActivityStarted (this);
		// Reapplies the stored action bar mode each time the activity starts.
		ActionBarHelper.updateActionBar (this.getSupportActionBar(), this.actionBarMode);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		WebPageLifecycle.onActivityStopped (this);
	}

	private boolean zoomEnabled = true;
}
