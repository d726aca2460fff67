/*
 * Adds an animated hide to LinearLayout: slideOut moves the panel by its own height over 300 ms,
 * and a PanelHideListener receives the animation's events. The panel's visibility is written into
 * a SavedState next to the superclass state and applied again on restore.
 */
package auto.diagnostic.cardiagnostic;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides out of sight and is then hidden; it keeps its visibility across
 * recreation.
 */
public class SlidingPanel extends LinearLayout
{
	public SlidingPanel(Context context,
						AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Slides the panel out down or up, then hides it; NONE hides it at once.
	 */
	public void slideOut(SlideDirection direction)
	{
		if (direction == SlideDirection.NONE)
		{
			setVisibility(GONE);
			return;
		}
		// The end Y delta is 1 or -1 in RELATIVE_TO_SELF units, which is one full panel height: a
		// 120 px panel with DOWN ends 120 px lower, and with UP 120 px higher. Any direction other
		// than DOWN or NONE slides up.
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
			Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, direction == SlideDirection.DOWN ? 1 : -1);
		slide.setDuration(300);
		slide.setAnimationListener(new PanelHideListener(this));
		startAnimation(slide);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.visibility = getVisibility();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// Expects the SavedState that onSaveInstanceState built for this view.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		setVisibility(saved.visibility);
	}

	static final class SavedState extends BaseSavedState
	{
		public static final Parcelable.Creator<Object> CREATOR = new SavedStateCreator();

		int visibility;

		SavedState(Parcelable superState)
		{
			super(superState);
		}

		SavedState(Parcel source)
		{
			super(source);
			// Reads the int in the same order writeToParcel writes it, after the superclass data.
			visibility = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel out,
								  int flags)
		{
			super.writeToParcel(out, flags);
			out.writeInt(visibility);
		}
	}
}
