package auto.diagnostic.cardiagnostic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The apps that take the app's share intent, in the order the package manager lists them; an item
 * id is the index of its app.
 */
final class ShareIntentMenu
	implements BooleanCondition
{
	final Intent			shareIntent;
	final List<ResolveInfo>	targets;

	private ShareIntentMenu(Context context)
	{
		shareIntent = StoreUtils.createShareIntent(context);
		// Flags of 0 apply no filtering, so targets come back as the package manager lists them.
		targets = context.getPackageManager().queryIntentActivities(shareIntent, 0);
	}

	/**
	 * The share targets as they are now; the history file name names the share menu.
	 */
	static ShareIntentMenu get(Context context,
							   String historyFileName)
	{
		// Each call queries the package manager afresh; nothing is cached.
		return new ShareIntentMenu(context);
	}

	/**
	 * The share intent aimed at the app of that item, or null when there is no such item.
	 */
	Intent intentFor(int itemId)
	{
		// A negative id, or one past the end of the list, yields null.
		if (itemId < 0 || itemId >= targets.size())
			return null;
		ActivityInfo target = targets.get(itemId).activityInfo;
		// The share intent is copied, so the shared one never gets a component.
		return new Intent(shareIntent).setComponent(new ComponentName(target.packageName, target.name));
	}

	/**
	 * Met when at least one app takes the share intent.
	 */
	@Override
	public boolean isSatisfied()
	{
		return !targets.isEmpty();
	}
}
