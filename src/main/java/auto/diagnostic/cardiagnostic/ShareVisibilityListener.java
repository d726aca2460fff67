/*
 * Reports visibility from the provider's visibilityCondition: visible only when a condition is set
 * and satisfied. A null condition hides the action.
 */
package auto.diagnostic.cardiagnostic;

final class ShareVisibilityListener
  implements ActionVisibility
{
  final ShareActionProvider provider;

  ShareVisibilityListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public final boolean isVisible()
  {
    return (this.provider.visibilityCondition != null) && (this.provider.visibilityCondition.isSatisfied());
  }
}
