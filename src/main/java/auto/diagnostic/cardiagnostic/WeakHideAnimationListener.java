/*
 * Sets a view GONE once an animation finishes. The listener holds the view only through a
 * WeakReference, so it does not keep the view alive. Start and repeat events are ignored.
 */
package auto.diagnostic.cardiagnostic;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class WeakHideAnimationListener
  implements Animation.AnimationListener
{
  final int hiddenVisibility;
  final WeakReference<View> viewRef;

  public WeakHideAnimationListener(View view)
  {
    this.viewRef = new WeakReference<View>(view);
    // GONE, so the hidden view takes up no layout space.
    this.hiddenVisibility = View.GONE;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    View view = this.viewRef.get();
    // Null means the view was already garbage-collected, so there is nothing left to hide.
    if (view != null)
      view.setVisibility(this.hiddenVisibility);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
