package auto.diagnostic.cardiagnostic;

/**
 * Holds the interstitial ad and hears how its loading ends. This build loads none, so the
 * callbacks have nothing to do.
 */
public class InterstitialHolder
{
	Object interstitialAd = null;

	/**
	 * These are empty hooks. Subclasses may override them to react to how the ad ends.
	 */
	void onClosed()
	{
	}

	void onLoadFinished()
	{
	}

	void onLoadFailed()
	{
	}
}
