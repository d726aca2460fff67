package auto.diagnostic.cardiagnostic;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * A simple callback that can assign
 * newly-loaded drawables to an image
 * view whose tag still matches the
 * expected value.
 */
public final class TaggedImageCallback
	implements DrawableCallback
{
	private final SoftReference<ImageView>	imageRef;
	private final int			tag;
	
	public TaggedImageCallback(ImageView view,
							   int tag)
	{
		imageRef = new SoftReference<ImageView>(view);
		this.tag = tag;
	}
	
	@Override
	public final void onDrawableLoaded(Drawable draw)
	{
		ImageView view = imageRef.get();
		if (view != null)
		{
			// The view may have been reused for another icon since the load began. Only a matching
			// Integer tag accepts this drawable.
			Object viewTag = view.getTag();
			if (viewTag != null && viewTag instanceof Integer)
			{
				int iconIndex = ((Integer)viewTag).intValue();
				if (iconIndex == tag)
				{
					// Clearing the tag means a later callback with the same tag no longer matches.
					view.setTag(null);
					view.setImageDrawable(draw);
				}
			}
		}
	}
}
