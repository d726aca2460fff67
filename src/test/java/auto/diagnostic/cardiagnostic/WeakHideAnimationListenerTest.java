/*
 * Calls the listener's callbacks directly, with no animation running, to check that start leaves
 * the view visible and end sets it to GONE.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeakHideAnimationListenerTest
{
	@Test
	public void theViewIsGoneWhenTheAnimationEnds()
	{
		View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
		WeakHideAnimationListener listener = new WeakHideAnimationListener(view);
		AlphaAnimation fade = new AlphaAnimation(1, 0);
		listener.onAnimationStart(fade);
		assertEquals(View.VISIBLE, view.getVisibility());
		listener.onAnimationEnd(fade);
		assertEquals(View.GONE, view.getVisibility());
	}
}
