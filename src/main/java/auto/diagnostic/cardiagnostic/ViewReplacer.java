/*
 * Swaps a view for one inflated from a layout resource, keeping its slot in the parent. Returns
 * null when the old view, the inflater or the parent is missing.
 */
package auto.diagnostic.cardiagnostic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replaces a view in its parent by a view inflated from a layout resource.
 */
public final class ViewReplacer
{
	public static View replaceView (View oldView, int newLayoutResId)
	{
		View newView = null;

		if (oldView != null)
		{
			LayoutInflater inflater = (LayoutInflater) oldView.getContext().getSystemService (Context.LAYOUT_INFLATER_SERVICE);

			if (inflater != null)
			{
				ViewGroup parent = (ViewGroup) oldView.getParent();

				if (parent != null)
				{
					int index = parent.indexOfChild (oldView);
					parent.removeView (oldView);
					// Inflating with attachToRoot false gives the parent's layout params but
					// leaves placement to addView at the saved index.
					newView = inflater.inflate (newLayoutResId, parent, false);
					parent.addView (newView, index);
				}
			}
		}

		return newView;
	}
}
