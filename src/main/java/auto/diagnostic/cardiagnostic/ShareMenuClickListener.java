/*
 * Menu click handler for a ShareActionProvider. It asks the ShareIntentMenu for the provider's
 * context and history file to resolve the clicked item id to an intent. It starts that intent when
 * one exists, and it always returns true, so the click counts as consumed.
 */
package auto.diagnostic.cardiagnostic;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuClickListener
  implements MenuItem.OnMenuItemClickListener
{
  final ShareActionProvider provider;

  ShareMenuClickListener(ShareActionProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item)
  {
    Intent selectedShare = ShareIntentMenu.get(this.provider.context, this.provider.historyFileName).intentFor(item.getItemId());
    if (selectedShare != null) {
      this.provider.context.startActivity(selectedShare);
    }
    return true;
  }
}
