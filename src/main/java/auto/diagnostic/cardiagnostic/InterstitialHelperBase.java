package auto.diagnostic.cardiagnostic;

/**
 * Shared interstitial hooks; with no interstitial enabled a closed ad needs no follow-up.
 */
public final class InterstitialHelperBase
{
	/**
	 * Called after an interstitial closes. No follow-up is needed.
	 */
	public static void notifyClosed()
	{
	}
}
