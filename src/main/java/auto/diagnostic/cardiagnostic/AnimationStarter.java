package auto.diagnostic.cardiagnostic;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts an animation on a view
 * if the view is still alive and not gone.
 */
final class AnimationStarter
	implements Runnable
{
	/**
	 * A weak reference, so a pending runnable never keeps a destroyed view alive.
	 */
	private final WeakReference<View>	viewRef;
	private final Animation		animation;

	public AnimationStarter(View view,
							Animation animation)
	{
		viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run()
	{
		View view = viewRef.get();
		// The view may have been collected or hidden before this runs. Either case skips the
		// animation.
		if (view != null && animation != null)
			if (view.getVisibility() != View.GONE)
				view.startAnimation(animation);
	}
}
