package auto.diagnostic.cardiagnostic;

/**
 * The item is visible only when the provider has a condition and that condition is met.
 */
final class ShareVisibilityListener
  implements ActionVisibility
{
  final ShareActionProvider provider;

  private ShareVisibilityListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  /**
   * The byte is unused; it only gives this constructor a different signature from the private one.
   */
  ShareVisibilityListener(ShareActionProvider provider, byte marker)
  {
    this(provider);
  }

  @Override
  public final boolean isVisible()
  {
    return (this.provider.visibilityCondition != null) && (this.provider.visibilityCondition.isSatisfied());
  }
}
