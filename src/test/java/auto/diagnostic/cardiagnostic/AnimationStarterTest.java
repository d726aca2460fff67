/*
 * Checks that AnimationStarter attaches its animation only to a view that is not GONE. A GONE view
 * is left with no animation, while an INVISIBLE view receives the same animation object.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationStarterTest
{
	@Test
	public void theAnimationStartsOnlyOnAViewThatIsNotGone()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = new View(activity);
		Animation fade = new AlphaAnimation(1, 0);
		view.setVisibility(View.GONE);
		new AnimationStarter(view, fade).run();
		assertNull(view.getAnimation());
		view.setVisibility(View.INVISIBLE);
		new AnimationStarter(view, fade).run();
		assertSame(fade, view.getAnimation());
	}
}
