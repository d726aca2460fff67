/*
 * Builds one grid cell for each entry of two parallel arrays and queues each cell's icon view on
 * an IconLoader. It then starts the loader thread, which fills the shared icon cache away from the
 * main thread. A cell's tag holds its index, so a tap maps back to the screen name to launch, and
 * the loader's typed array is released on destroy.
 */
package auto.diagnostic.cardiagnostic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: a grid of the app's screens with their icons; a tap opens one.
 */
public class Dashboard extends SherlockActivity
	implements View.OnClickListener
{
	/**
	 * Runs parallel to TITLES, so index i of both arrays describes the same cell; both must keep
	 * the same length and order.
	 */
	static final String[]	SCREENS	= { "Website362639", "Website362640", "Website362642", "Website362644",
		"Website372760", "About51842" };
	static final int[]		TITLES	= { R.string.Website362639_title, R.string.Website362640_title,
		R.string.Website362642_title, R.string.Website362644_title, R.string.Website372760_title,
		R.string.About51842_title };

	final DrawableCache	iconCache	= new IconCache();
	IconLoader			iconLoader;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		ViewGroup grid = (ViewGroup) findViewById(R.id.dashboardGrid);
		iconLoader = new IconLoader(iconCache, this);
		for (int i = 0; i < SCREENS.length; i++)
		{
			View cell = getLayoutInflater().inflate(R.layout.dashboard_item, grid, false);
			((TextView) cell.findViewById(R.id.dashboardTitle)).setText(TITLES[i]);
			ImageView icon = (ImageView) cell.findViewById(R.id.dashboardIcon);
			// This tag is the icon's index in the icon array; the load task reads it to pick the
			// drawable.
			icon.setTag(Integer.valueOf(i));
			iconLoader.pendingIcons.add(icon);
			cell.setTag(Integer.valueOf(i));
			cell.setOnClickListener(this);
			grid.addView(cell);
		}
		// Started only after every icon view is queued, because the load task returns as soon as
		// it finds the queue empty.
		iconLoader.loaderThread.start();
	}

	@Override
	public void onClick(View cell)
	{
		int i = ((Integer) cell.getTag()).intValue();
		ActivityLauncher.launchByName(this, SCREENS[i], getString(TITLES[i]));
	}

	@Override
	protected void onDestroy()
	{
		iconLoader.recycleTypedArray();
		super.onDestroy();
	}

	/**
	 * The icons loaded so far, by their index in the icon array.
	 */
	static final class IconCache
		implements DrawableCache
	{
		private final SparseArray<Drawable> drawables = new SparseArray<Drawable>();

		/**
		 * Synchronized because the loader thread writes entries while the main thread may read
		 * them.
		 */
		@Override
		public synchronized Drawable getDrawable(int drawableUid)
		{
			return drawables.get(drawableUid);
		}

		@Override
		public synchronized void putDrawable(int drawableUid,
											 Drawable drawable)
		{
			drawables.put(drawableUid, drawable);
		}

		@Override
		public synchronized boolean hasDrawable(int drawableUid)
		{
			return drawables.get(drawableUid) != null;
		}
	}
}
