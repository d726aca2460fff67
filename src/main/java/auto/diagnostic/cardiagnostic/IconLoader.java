package auto.diagnostic.cardiagnostic;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the state used to load icons
 * from the icon array resource on a
 * worker thread.
 */
public final class IconLoader
{
	final Handler handler = new Handler();
	/**
	 * The task gets this loader before the thread is created, so the thread runs against fully set
	 * fields.
	 */
	final IconLoadTask loader = new IconLoadTask(this);

	WeakReference<Context> contextRef = null;
	/**
	 * A weak reference, so the typed array may be gone by the time recycle or load reads it.
	 */
	WeakReference<TypedArray> typedArrayRef = null;

	// Resource id of the icon array.
	private int iconArrayId = 0;

	// Our task-runner.
	Thread loaderThread = new Thread(loader);

	final ArrayList<ImageView> pendingIcons;
	final DrawableCache drawableCache;
	
	// Normal constructor that sets up everything
	// but doesn't start the loading process.
	IconLoader(DrawableCache cache,
			   Context activity)
	{
		drawableCache = cache;
		pendingIcons = new ArrayList<ImageView>();

		iconArrayId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(activity);		
		Resources resources = activity.getResources();
		if (resources != null)
			typedArrayRef = new WeakReference<TypedArray>
			(
				resources.obtainTypedArray(R.array.activity_000_icons)
			);
	}

	// Recycle the current typed array,
	// if it is still reachable.
	public final void recycleTypedArray()
	{
		if (typedArrayRef != null)
		{
			TypedArray ta = typedArrayRef.get();
			if (ta != null)
				ta.recycle();
		}
	}

	/**
	 * Recycles the current typed array and
	 * obtains it again from the given resources.
	 */
	public final void refresh(Resources rs)
	{
		// The old array is recycled before a new one is obtained. If rs is null, the reference
		// still points at the recycled array.
		recycleTypedArray();
		if (rs != null)
			typedArrayRef = new WeakReference<TypedArray>
			(
				rs.obtainTypedArray(iconArrayId)
			);
	}
}
