/*
 * Click listener that passes its fixed url to the held About51842's openLink each time the bound
 * view is clicked.
 */
package auto.diagnostic.cardiagnostic;

import android.view.View;

final class AboutLinkListener2
  implements View.OnClickListener
{
  final About51842 about;
  final String url;

  AboutLinkListener2(About51842 about, String url)
  {
    this.about = about;
    this.url = url;
  }

  @Override
  public final void onClick(View v)
  {
    this.about.openLink(this.url);
  }
}
