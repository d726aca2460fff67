/*
 * Placeholder AdPlacement for app-open ads that never takes part: priority 0, isEnabled false, and
 * both canShowIn and showAd refuse by returning false.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAppOpenAd extends AdPlacement
{
  @Override
  protected int getPriority()
  {
    return 0;
  }

  @Override
  protected boolean isEnabled()
  {
    return false;
  }

  @Override
  public boolean showAd(Activity activity, ViewGroup container, SlideDirection animation)
  {
    return false;
  }

  @Override
  protected boolean canShowIn(Activity activity, View container)
  {
    return false;
  }
}
