/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates correctly
 * typed SavedState arrays on request.
 */
package auto.diagnostic.cardiagnostic;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
  implements Parcelable.Creator<Object>
{
  @Override
  public final Object createFromParcel(Parcel source)
  {
    return new SlidingPanel.SavedState(source);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
