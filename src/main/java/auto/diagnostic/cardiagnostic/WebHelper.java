package auto.diagnostic.cardiagnostic;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public final class WebHelper
{
	/**
	 * The id of the app's drawable with that name, or 0 when there is none.
	 */
	public int getIcon(Context context,
					   String name)
	{
		// getIdentifier returns 0 when no drawable has that name, and 0 is never a valid resource
		// id.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
