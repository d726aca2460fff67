/*
 * Displays one WebView whose first content onCreate chooses: an asset page named by the
 * NAVIGATION_PAGE intent extra if present, else the state saved in the instance bundle, else the
 * address stored as a string resource. onCreate first configures the action bar and the WebView's
 * clients and settings. onStart, onResume, onPause, onStop, onBackPressed and onDestroy all pass
 * the activity to WebPageLifecycle. onPause and onResume also pause or resume the WebView and the
 * CookieSyncManager that onCreate creates. Back presses go through page history before leaving,
 * and the refresh menu item reloads the page and may show an indeterminate progress view.
 */
package auto.diagnostic.cardiagnostic;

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
import java.lang.reflect.Method;

public class Website362644 extends SherlockActivity {
	private static WebHelper	iconFactory		= new WebHelper();
	/**
	 * -1 means unset; only then does onCreate ask ActionBarHelper for a mode, and onStart applies
	 * the stored mode each time the activity starts.
	 */
	int							actionBarMode	= -1;
	WebView						webView;
	private int					savedIndex		= -1;
	/**
	 * Null until onCreateOptionsMenu locates the refresh item; until then showProgress and
	 * hideProgress change nothing.
	 */
	private MenuItem			refreshItem;

	boolean						offlineMode				= false;
	boolean						showProgressOnCreate	= false;
	boolean						geolocationEnabled		= false;
	/**
	 * Sets four WebView options in onCreate together: built-in zoom controls, zoom support,
	 * overview mode and wide viewport.
	 */
	private boolean				zoomEnabled				= true;

	private void invokeWebViewMethod(final String methodName) {
		// Called by reflection; a method the WebView lacks is silently skipped
		if (webView != null) {
			Method method;
			try {
				// Only a public method without parameters matches, and an exception inside the
				// called method is discarded because InvocationTargetException is caught.
				method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		// Reported before super runs, since default back handling can close the activity.
		WebPageLifecycle.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website362644);
		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarMode(this);
		}
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeButton(actionBar, false, iconFactory.getIcon(this, "button_grid"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarMode);
		}

		// onResume and onPause obtain this instance through getInstance, so it must be created
		// before the first onResume.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website362644ChromeClient(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new WebsiteViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new WebsiteDownloadListener(this));

		String pageToLoad = "";
		final Intent intent = getIntent();
		if (intent != null) {
			pageToLoad = intent.getStringExtra("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE");
		}

		// A missing extra reads as null, hence the null test; a non-empty page overrides saved
		// state, and saved history is restored only when no page was requested.
		if (pageToLoad != null && !pageToLoad.equals("")) {
			final String url = "file:///android_asset/Website362644" + pageToLoad;
			webView.loadUrl(url);
		} else {
			if (savedInstanceState != null) {
				// Only restore when appropriate
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website362644_webview_content));
			}
		}

		final LinearLayout contentLayout = (LinearLayout) this.findViewById(R.id.contentLayout);
		WebPageLifecycle.setupContent(this, contentLayout, SlideDirection.NONE);

		SessionTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		WebPageLifecycle.onActivityDestroyed(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result;
		// While the WebView has history, the back key goes back a page and is consumed; otherwise
		// default handling applies. webView is used unchecked, so onCreate must have run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			result = true;
			break;
		default:
			// Because of the short-circuit, super sees the item only if ActionBarHelper declines
			// it.
			result = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Steps run in the reverse of onResume: lifecycle helper, super, WebView pause, then
		// cookie sync stops.
		WebPageLifecycle.onActivityPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		WebPageLifecycle.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// Puts the WebView's state into the bundle for onCreate, which restores it only when no
		// page extra is supplied.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		WebPageLifecycle.onActivityStarted(this);
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
	}

	@Override
	protected void onStop() {
		super.onStop();
		WebPageLifecycle.onActivityStopped(this);
	}

}
