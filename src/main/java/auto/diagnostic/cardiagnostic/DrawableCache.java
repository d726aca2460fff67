package auto.diagnostic.cardiagnostic;

import android.graphics.drawable.Drawable;

/**
 * Simple interface for a drawable cache.
 */
public interface DrawableCache
{
	/**
	 * Getter for a specific drawable.
	 */
	public Drawable getDrawable(int drawableUid);

	/**
	 * Setter for a specific drawable.
	 */
	public void putDrawable(int drawableUid,
							Drawable drawable);

	/**
	 * Check to see if a specific drawable
	 * is present.
	 */
	public boolean hasDrawable(int drawableUid);
}
