/*
 * Checks ViewReplacer.replaceView. The inflated layout takes the old view's index among its
 * siblings, so the child count stays at three and the neighbours keep their positions. The old
 * view is detached, and a view with no parent, or a null view, gives null.
 */
package auto.diagnostic.cardiagnostic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewReplacerTest
{
	@Test
	public void aViewIsReplacedAtItsIndexAndAnOrphanIsLeftAlone()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout parent = new LinearLayout(activity);
		View first = new View(activity), old = new View(activity), last = new View(activity);
		parent.addView(first);
		parent.addView(old);
		parent.addView(last);
		// The progress layout inflates to a ProgressBar root, and the returned view is that root.
		View replacement = ViewReplacer.replaceView(old, R.layout.actionbar_indeterminate_progress);
		assertTrue(replacement instanceof ProgressBar);
		assertEquals(3, parent.getChildCount());
		assertSame(first, parent.getChildAt(0));
		assertSame(replacement, parent.getChildAt(1));
		assertSame(last, parent.getChildAt(2));
		assertNull(old.getParent());

		// After the first call the old view has no parent, so this exercises the orphan case.
		assertNull(ViewReplacer.replaceView(old, R.layout.actionbar_indeterminate_progress));
		assertNull(ViewReplacer.replaceView(null, R.layout.actionbar_indeterminate_progress));
	}
}
