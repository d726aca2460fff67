package auto.diagnostic.cardiagnostic;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads the loader's pending icons, each an image view tagged with its index in the icon array,
 * and hands each icon to its view on the loader's handler.
 */
final class IconLoadTask
	implements Runnable
{
	final IconLoader iconLoader;

	IconLoadTask(IconLoader iconLoader)
	{
		this.iconLoader = iconLoader;
	}

	@Override
	public final void run()
	{
		while (true)
		{
			ImageView view;
			// Only the removal holds the list lock. Decoding runs outside it.
			synchronized (iconLoader.pendingIcons)
			{
				if (iconLoader.pendingIcons.isEmpty())
					return;
				view = iconLoader.pendingIcons.remove(0);
			}
			// A cleared reference ends the task, and any icons still queued stay unloaded.
			TypedArray icons = iconLoader.typedArrayRef.get();
			if (icons == null)
				return;
			int index = ((Integer) view.getTag()).intValue();
			final Drawable icon = icons.getDrawable(index);
			iconLoader.drawableCache.putDrawable(index, icon);
			final TaggedImageCallback callback = new TaggedImageCallback(view, index);
			// Views are set through the handler, never from this thread.
			iconLoader.handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					callback.onDrawableLoaded(icon);
				}
			});
		}
	}
}
