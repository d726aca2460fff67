/*
 * Gives the share item a sub-menu instead of an action view. The sub-menu is rebuilt from a fresh
 * ShareIntentMenu each time it is prepared, so apps installed since the last opening appear. Item
 * ids and orders are the target indices, matching the item ids that ShareIntentMenu.intentFor
 * accepts.
 */
package auto.diagnostic.cardiagnostic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * Share item whose sub-menu lists the apps that take the app's share text.
 */
public final class ShareActionProvider
	extends ActionProvider
{
	final Context			context;
	final String			historyFileName		= "share_history.xml";
	final BooleanCondition	visibilityCondition;

	public ShareActionProvider(Context context)
	{
		super(context);
		this.context = context;
		visibilityCondition = ShareIntentMenu.get(context, historyFileName);
	}

	@Override
	public View onCreateActionView()
	{
		return null;
	}

	@Override
	public boolean hasSubMenu()
	{
		return true;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu)
	{
		// Cleared first so that preparing the sub-menu again does not add duplicate entries.
		subMenu.clear();
		PackageManager packageManager = context.getPackageManager();
		ShareIntentMenu shareMenu = ShareIntentMenu.get(context, historyFileName);
		for (int i = 0; i < shareMenu.targets.size(); i++)
		{
			ResolveInfo target = shareMenu.targets.get(i);
			subMenu.add(0, i, i, target.loadLabel(packageManager))
				.setIcon(target.loadIcon(packageManager))
				.setOnMenuItemClickListener(new ShareMenuClickListener(this));
		}
	}
}
