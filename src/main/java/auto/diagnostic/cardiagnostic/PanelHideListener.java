/*
 * Hides the held SlidingPanel by setting it GONE once the animation ends, so it stays visible
 * while the animation plays. Start and repeat events are ignored.
 */
package auto.diagnostic.cardiagnostic;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener
  implements Animation.AnimationListener
{
  final SlidingPanel panel;

  PanelHideListener(SlidingPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.panel.setVisibility(View.GONE);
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
