/*
 * Runs SlidingPanel under Robolectric, and each check builds a fresh panel through shownPanel and
 * installs it as the activity's content. Sliding out UP or DOWN leaves the panel visible until the
 * main looper runs the animation, and then it is gone. NONE hides the panel at once and sets no
 * animation. A hidden panel's state is pushed through a real Parcel and restored into a new panel.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest
{
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * The fixed id is needed because hierarchy state is saved and restored by view id, and the
	 * recreation check fetches and replaces the state under key 7.
	 */
	SlidingPanel shownPanel()
	{
		SlidingPanel panel = new SlidingPanel(activity, null);
		panel.setId(7);
		activity.setContentView(panel);
		return panel;
	}

	@Test
	public void panelSlidesOutThenHides()
	{
		for (SlideDirection direction : new SlideDirection[] { SlideDirection.DOWN, SlideDirection.UP })
		{
			SlidingPanel panel = shownPanel();
			panel.slideOut(direction);
			assertEquals(View.VISIBLE, panel.getVisibility());
			// The main looper only advances when idled, so the panel stays visible until one
			// second of animation time has passed and the end callback has hidden it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(View.GONE, panel.getVisibility());
		}
		SlidingPanel panel = shownPanel();
		panel.slideOut(SlideDirection.NONE);
		assertEquals(View.GONE, panel.getVisibility());
		assertNull(panel.getAnimation());
	}

	@Test
	public void panelKeepsItsVisibilityAcrossRecreation()
	{
		SlidingPanel panel = shownPanel();
		panel.setVisibility(View.GONE);
		SparseArray<Parcelable> states = new SparseArray<Parcelable>();
		panel.saveHierarchyState(states);
		// Writing the saved state to a Parcel and rebuilding it through CREATOR checks that
		// visibility survives real serialization, not just the in-memory object.
		Parcel parcel = Parcel.obtain();
		states.get(7).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		states.put(7, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));

		// The recreated panel gets the same id 7, which lets restoreHierarchyState match it to the
		// rebuilt state.
		SlidingPanel recreated = shownPanel();
		recreated.restoreHierarchyState(states);
		assertEquals(View.GONE, recreated.getVisibility());
	}
}
