/*
 * Finds the launch intent from the package manager, loads its component class by reflection as an
 * Activity subclass, and takes it through Robolectric's full setup. For Dashboard it first waits
 * on the icon loader thread, then drains the main looper so queued work reaches the views. After
 * that it prints the content view tree depth first.
 */
package auto.diagnostic.cardiagnostic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: runs the launcher activity that the manifest names and prints what
 * its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		if (screen instanceof Dashboard)
			((Dashboard) screen).iconLoader.loaderThread.join(5000);
		// Running every message queued on the main thread before printing makes the dump show what
		// those messages changed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + screen.getTitle() + " (" + launcher.getSimpleName() + ") ==");
		print(screen.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent)
	{
		// TextView subclasses such as buttons print as text, children are indented by two more
		// spaces for each level, and a view that is none of the three kinds prints nothing.
		if (view instanceof TextView)
			System.out.println(indent + "text: " + ((TextView) view).getText());
		else if (view instanceof ImageView)
			System.out.println(indent + "icon: " + (((ImageView) view).getDrawable() != null ? "shown" : "none"));
		else if (view instanceof ViewGroup)
		{
			System.out.println(indent + "- " + view.getClass().getSimpleName());
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
