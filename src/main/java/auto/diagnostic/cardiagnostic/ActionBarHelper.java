package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar and menu parts that every screen shares.
 */
public final class ActionBarHelper
{
	/**
	 * Every screen gets standard navigation. The activity passed in has no effect on the result.
	 */
	public static int getActionBarMode(Activity activity)
	{
		return ActionBar.NAVIGATION_MODE_STANDARD;
	}

	public static void applyActionBarMode(Activity activity,
										  ActionBar actionBar,
										  int mode)
	{
		updateActionBar(actionBar, mode);
	}

	public static void updateActionBar(ActionBar actionBar,
									   int mode)
	{
		// A screen without an action bar is left as it is.
		if (actionBar != null)
			actionBar.setNavigationMode(mode);
	}

	public static void setHomeButton(ActionBar actionBar,
									 boolean showUp,
									 int iconId)
	{
		// Unlike updateActionBar, this method needs a non-null action bar.
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(showUp);
		actionBar.setIcon(iconId);
	}

	/**
	 * Adds the items of every screen: share, shown only while an app takes the share text, and
	 * About.
	 */
	public static void inflateCommonMenu(MenuInflater inflater,
										 Menu menu)
	{
		inflater.inflate(R.menu.common_menu, menu);
		MenuItem share = menu.findItem(R.id.share);
		ShareActionProvider provider = (ShareActionProvider) share.getActionProvider();
		share.setVisible(new ShareVisibilityListener(provider).isVisible());
	}

	/**
	 * Home leads to the dashboard and About to the About screen; any other item is left to the
	 * caller.
	 */
	public static boolean handleOptionsItem(Activity activity,
											MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			// The dashboard's name serves both as the class to look up and as the title passed on.
			String dashboard = activity.getString(R.string.activity_launcher_name);
			ActivityLauncher.launchByName(activity, dashboard, dashboard);
			return true;
		case R.id.about:
			ActivityLauncher.launch(activity, new Intent(activity, About51842.class));
			return true;
		default:
			return false;
		}
	}

	/**
	 * The full class name of the app's activity whose simple name is host, ignoring case; "" when
	 * there is none.
	 */
	public static String getActivityClassName(Context context,
											  String host)
	{
		try
		{
			ActivityInfo[] activities = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			// Only the part after the last dot is compared, so a name with no dot is compared
			// whole. A null host matches nothing.
			for (ActivityInfo info : activities)
				if (info.name.substring(info.name.lastIndexOf('.') + 1).equalsIgnoreCase(host))
					return info.name;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		// An unknown package also ends up here.
		return "";
	}
}
