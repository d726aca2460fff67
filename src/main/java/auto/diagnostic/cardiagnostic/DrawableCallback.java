package auto.diagnostic.cardiagnostic;

import android.graphics.drawable.Drawable;

/**
 * A simple callback that can assign
 * newly-loaded drawables to an image
 * view as needed.
 */
public interface DrawableCallback
{
	/**
	 * Receives the loaded drawable. The implementation decides whether its target still wants it.
	 */
	public void onDrawableLoaded(Drawable draw);
}
