/*
 * Forwards interstitial ad events to an InterstitialHolder. Both load outcomes first call
 * onLoadFinished, and a failed load or a close also clears the holder's stored ad.
 */
package auto.diagnostic.cardiagnostic;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener
{
	InterstitialAdListener (InterstitialHolder adHolder)
	{ this.adHolder = adHolder; }

	@Override public final void onAdClosed()
	{
		// The ad is dropped before anyone is told it closed.
		this.adHolder.interstitialAd = null;
		InterstitialHelperBase.notifyClosed();
		this.adHolder.onClosed();
	}

	@Override public final void onAdFailedToLoad (int errorCode)
	{
		this.adHolder.onLoadFinished();
		this.adHolder.interstitialAd = null;
		this.adHolder.onLoadFailed();
	}

	@Override public final void onAdLoaded()
	{
		this.adHolder.onLoadFinished();
	}

	final InterstitialHolder adHolder;
}
