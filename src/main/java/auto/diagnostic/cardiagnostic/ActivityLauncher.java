/*
 * Launches activities either from a ready Intent or from a class name known only at runtime. The
 * launch method calls WebPageLifecycle.prepare, then passes a LaunchRequest to
 * WebPageLifecycle.start. launchByName resolves the name under the app's package. An Activity
 * subclass goes through launch; any other class is instantiated and has its runIntent methods
 * called with the context.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility methods for launching activities.
 */
public final class ActivityLauncher
{
	public static void launch(Activity context,
							  Intent intent)
	{
		// Prepare runs before every start.
		WebPageLifecycle.prepare();

		// Hand the request over for launching.
		WebPageLifecycle.start(context,
							   new LaunchRequest(context, intent));
	}

	/**************************************************************************
	 ** Separate static method used to launch
	 ** activities whose names are only
	 ** known at runtime.
	 **************************************************************************/
	public static void launchByName(Activity context,
									String shortClassName,
									String rawName)
	{
		// The short name is appended to the package name, so a value such as "Settings" must not
		// already carry the package prefix.
		String longClassName = context.getPackageName() +
							   "." +
							   shortClassName;

		try
		{
			Class<?> launchClass = Class.forName(longClassName);
			if (Activity.class.isAssignableFrom(launchClass))
			{
				Intent intent = new Intent(context,
										   launchClass);
				// If the target activity is already in the task, the activities above it are
				// finished instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launch(context, intent);
			}
			else
			{
				// The class needs an accessible no-argument constructor. Otherwise the exceptions
				// thrown here are caught below and nothing is launched.
				Object object = launchClass.newInstance();
				Method[] methods = launchClass.getDeclaredMethods();

				// Ignore all methods whose names
				// don't match 'runIntent'.
				for (Method method : methods)
					if (method.getName().equals("runIntent"))
						try
						{
							method.invoke(object, context);
						}
						catch (InvocationTargetException ite)
						{
						}
			}
		}
		catch (ClassNotFoundException cnfe)
		{
			// rawName is used only in this log message.
			String message = "Unknown class '" +
							 longClassName +
							 "' for '" +
							 rawName +
							 "' activity.";
			Log.e("ActivityLauncher", message);
		}
		catch (InstantiationException ie)
		{
		}
		catch (IllegalAccessException iae)
		{
		}
	}
}
