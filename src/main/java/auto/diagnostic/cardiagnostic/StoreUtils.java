/*
 * Store-aware helpers for sharing the app, opening store and browser links, sending email and
 * resolving deep links. The store is fixed once at class load by AppStore.detect, and
 * isAmazonDevice and isSamsungStore read it to choose share text and error toasts. Link openers
 * fall back step by step: openMarketLink falls back to openBrowserLink, which tries two explicit
 * browser activities and then an implicit browsable intent. openDeepLink accepts only links that
 * pass isAndromoLink, maps their host to a class name, and then either launches that activity or
 * runs its runIntent methods.
 */
package auto.diagnostic.cardiagnostic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StoreUtils
{
  /**
   * Computed once when the class loads; every store check below reads this value.
   */
  public static final AppStore store = AppStore.detect();

  /**
   * Returns null for a null context. Otherwise it builds a plain-text SEND intent whose text is
   * the store's share string, formatted with the app name and a store page URL ending in the
   * package name. isAmazonDevice is checked first, so it takes precedence over isSamsungStore.
   */
  public static Intent createShareIntent(Context context)
  {
    Intent shareIntent = null;
    if (context != null)
    {
      shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType("text/plain");
      if (isAmazonDevice()) {
        shareIntent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_amazon), context.getString(R.string.app_name), "http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName()));
      } else if (isSamsungStore()) {
        shareIntent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_samsung), context.getString(R.string.app_name), "http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName()));
      } else {
        shareIntent.putExtra("android.intent.extra.TEXT", String.format(context.getString(R.string.share_app_google), context.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
      }

    }

    return shareIntent;
  }

  /**
   * Starts from the product URL for the app's own package, or an empty string for a null context.
   * It replaces that with the URL for the link's id query parameter when the parameter exists.
   * Example: a link ending details?id=com.a.b yields the product URL for com.a.b.
   */
  public static String resolveProductDeepLink(Context context, String productDetailLink)
  {
    String result = "";
    if (context != null) {
      result = toSamsungProductUrl(context.getPackageName());
    }
    if ((productDetailLink != null) && (!productDetailLink.equals(""))) {
      Uri link = Uri.parse(productDetailLink);
      if (link != null) {
        String productId = link.getQueryParameter("id");
        if (productId != null) {
          result = toSamsungProductUrl(productId);
        }
      }
      else {
        // Manual marker search: the id taken runs to the end of the string, so any later
        // parameters are kept.
        int detailsIndex = productDetailLink.indexOf("details?id=");
        if (detailsIndex >= 0) {
          // The substring starts right after the marker.
          detailsIndex += "details?id=".length();
          String productId = productDetailLink.substring(detailsIndex);
          result = toSamsungProductUrl(productId);
        }
      }
    }
    return result;
  }

  /**
   * Tests markers in a fixed order, and the first match wins, keeping everything after the marker.
   * Example: a URL ending details?id=com.a.b becomes android?p=com.a.b. Null or unmatched input
   * gives an empty string.
   */
  public static String convertStoreUrl(String storeUrl)
  {
    String result = "";
    if (storeUrl != null) {
      int startIndex = storeUrl.indexOf("details?id=");
      if (startIndex >= 0) {
        startIndex += "details?id=".length();
        result = "android?p=" + storeUrl.substring(startIndex);
      } else {
        startIndex = storeUrl.indexOf("developer?id=");
        if (startIndex >= 0) {
          startIndex += "developer?id=".length();
          result = "android?s=" + storeUrl.substring(startIndex);
        } else {
          // Must come before the plain ?q= test, which would also match here and keep pub: in the
          // result.
          startIndex = storeUrl.indexOf("?q=pub:");
          if (startIndex >= 0) {
            startIndex += "?q=pub:".length();
            result = "android?s=" + storeUrl.substring(startIndex);
          } else {
            startIndex = storeUrl.indexOf("?q=");
            if (startIndex >= 0) {
              startIndex += "?q=".length();
              result = "android?s=" + storeUrl.substring(startIndex);
            } else {
              // Unlike the other branches, this one keeps the marker: text ending ?asin=B1 becomes
              // android?asin=B1.
              startIndex = storeUrl.indexOf("?asin=");
              if (startIndex >= 0) {
                result = "android" + storeUrl.substring(startIndex);
              } else {
                startIndex = storeUrl.indexOf("/gp/product/");
                if (startIndex >= 0) {
                  startIndex += "/gp/product/".length();
                  result = "android?asin=" + storeUrl.substring(startIndex);
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Opens the market URI with any handler, and falls back to playLink in a browser if no handler
   * exists. A toast appears only if the browser attempt also throws ActivityNotFoundException.
   * AMAZON and SAMSUNG stores share the market-link message; other stores get the play-link
   * message.
   */
  public static void openMarketLink(Context context, String marketLink, String playLink)
  {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketLink));
    try {
      context.startActivity(intent);
    }
    catch (ActivityNotFoundException e)
    {
      try
      {
        openBrowserLink(context, playLink);
      } catch (ActivityNotFoundException e2) {
        if (isAmazonDevice())
          Toast.makeText(context, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT).show();
        else if(isSamsungStore())  
          Toast.makeText(context, R.string.no_app_found_to_open_market_link, Toast.LENGTH_SHORT).show();  
        else
          Toast.makeText(context, R.string.no_app_found_to_open_play_link, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Goes through a chooser so the user picks an app accepting message/rfc822. If no app can take
   * it, a toast is shown instead of the exception escaping.
   */
  public static void sendEmail(Context context, String sendTo, String messageSubject, String messageBody)
  {
    String[] to = { sendTo };
    Intent emailIntent = new Intent("android.intent.action.SEND");

    emailIntent.putExtra("android.intent.extra.EMAIL", to);
    emailIntent.putExtra("android.intent.extra.SUBJECT", messageSubject);
    emailIntent.putExtra("android.intent.extra.TEXT", messageBody);

    emailIntent.setType("message/rfc822");
    try {
      context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_using_chooser_title)));
    }
    catch (ActivityNotFoundException ex)
    {
      Toast.makeText(context, R.string.no_email_clients_configured, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Ignores a null or empty link. Naming the exact package and activity makes startActivity throw
   * when that app is absent, and openBrowserLink relies on this to fall through.
   */
  private static void startExplicitActivity(Context context, String linkUrl, String category, String storeApplicationDomain, String storeReaderClassName)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    if ((linkUrl != null) && (!linkUrl.equals(""))) {
      intent.setData(Uri.parse(linkUrl));
      intent.addCategory(category);
      intent.setClassName(storeApplicationDomain, storeReaderClassName);
      context.startActivity(intent);
    }
  }

  /**
   * True for the AMAZON_APP_STORE store, or when the manufacturer and model checks match, even if
   * store detection picked another store.
   */
  public static boolean isAmazonDevice() {
    return (store == AppStore.AMAZON_APP_STORE) || ((Build.MANUFACTURER.equals("Amazon")) && ((Build.MODEL.equals("Kindle Fire")) || (Build.MODEL.startsWith("KF"))));
  }

  /**
   * A SecurityException from the first browser skips the second and goes straight to the implicit
   * intent, whose failures are swallowed. On the other path, an ActivityNotFoundException from the
   * implicit attempt escapes to the caller, and openMarketLink catches it.
   */
  public static void openBrowserLink(Context context, String linkUrl) { try {
      startExplicitActivity(context, linkUrl, "android.intent.category.BROWSABLE", "com.android.browser", "com.android.browser.BrowserActivity");
    }
    catch (ActivityNotFoundException e) {
      try {
        startExplicitActivity(context, linkUrl, "android.intent.category.BROWSABLE", "com.google.android.browser", "com.google.android.browser.BrowserActivity");
      }
      catch (ActivityNotFoundException|SecurityException e2)
      {
        openInBrowser(context, linkUrl);
      }
    }
    catch (SecurityException e)
    {
      try
      {
        openInBrowser(context, linkUrl);
      }
      catch (ActivityNotFoundException|SecurityException e2)
      {
      }
    }
  }

  public static boolean isSamsungStore()
  {
    return store == AppStore.SAMSUNG_APP_STORE;
  }

  private static void openInBrowser(Context context, String linkUrl) {
    Intent intent = new Intent("android.intent.action.VIEW");
    if ((linkUrl != null) && (!linkUrl.equals(""))) {
      intent.setData(Uri.parse(linkUrl));
      intent.addCategory("android.intent.category.BROWSABLE");
      context.startActivity(intent);
    }
  }

  /**
   * The scheme comparison is case-sensitive, so an upper-case scheme returns false, as do null and
   * empty links.
   */
  public static boolean isAndromoLink(String link)
  {
    if ((link != null) && (!link.equals(""))) {
      Uri linkUri = Uri.parse(link);
      String scheme = null;
      if (linkUri != null) {
        scheme = linkUri.getScheme();
      }
      if ((scheme != null) && (scheme.equals("andromo"))) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null id gives an empty string rather than a URL ending in the text null.
   */
  private static String toSamsungProductUrl(String productId)
  {
    String result = "";
    if (productId != null) {
      result = "samsungapps://ProductDetail/" + productId;
    }
    return result;
  }

  /**
   * A link with host dashboard and path /settings launches the launcher activity named by a string
   * resource, passing /settings as the navigation page extra. Any other host is mapped by
   * ActionBarHelper.
   */
  public static boolean openDeepLink(Context context, String link)
  {
    if ((!isAndromoLink(link)) || (link == null) || (link.equals(""))) {
      return false;
    }

    Uri linkUri = Uri.parse(link);
    if (linkUri == null) {
      return false;
    }

    String targetClassName = "";
    String host = linkUri.getHost();
    String path = linkUri.getPath();
    boolean handled = false;
    if ("dashboard".equalsIgnoreCase(host))
    {
      String dashboardActivityName = context.getResources().getString(R.string.activity_launcher_name);
      // An empty resource leaves the class name empty, so nothing is launched and the method
      // returns false.
      if (!dashboardActivityName.equals("")) {
        targetClassName = context.getPackageName() + "." + dashboardActivityName;
      }
    }
    else
    {
      targetClassName = ActionBarHelper.getActivityClassName(context, host);
    }

    if (!targetClassName.equals(""))
      try
      {
        Class targetClass = Class.forName(targetClassName);
        if (Activity.class.isAssignableFrom(targetClass))
        {
          Intent targetIntent = new Intent(context, targetClass);
          // An existing copy of the target is brought forward instead of stacked.
          targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          if ((path != null) && (!path.equals(""))) {
            targetIntent.putExtra("auto.diagnostic.cardiagnostic.NAVIGATION_PAGE", path);
          }
          if ((context instanceof Activity))
            ActivityLauncher.launch((Activity)context, targetIntent);
          else {
            context.startActivity(targetIntent);
          }
          handled = true;
        }
        else
        {
          // Not an activity: call every declared runIntent method; the last call decides the result
          Object target = targetClass.newInstance();
          boolean ran = false;
          // Methods are matched by name only. An IllegalAccessException from invoke leaves the
          // loop and is caught below, with handled still false.
          for (Method method : targetClass.getDeclaredMethods()) {
            if (method.getName().equals("runIntent"))
              try {
                method.invoke(target, context);
                ran = true;
              }
              catch (InvocationTargetException e)
              {
                ran = false;
              }
          }
          handled = ran;
        }
      }
      catch (ClassNotFoundException e) {
      } catch (InstantiationException|IllegalAccessException e) {
      }
    // Unknown classes, classes that cannot be instantiated and access failures all reach here with
    // handled false.
    return handled;
  }
}
