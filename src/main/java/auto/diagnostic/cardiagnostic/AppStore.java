/*
 * Three store constants carrying the values 0, 1 and 2. detect returns the first constant whose
 * value is 0; as declared that is GOOGLE_PLAY, which is also the fallback.
 */
package auto.diagnostic.cardiagnostic;

public enum AppStore
{
  GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

  private final int value;

  private AppStore(int value)
  {
    this.value = value;
  }

  public static AppStore detect()
  {
    if (GOOGLE_PLAY.value == 0)
      return GOOGLE_PLAY;
    if (AMAZON_APP_STORE.value == 0)
      return AMAZON_APP_STORE;
    if (SAMSUNG_APP_STORE.value == 0) {
      return SAMSUNG_APP_STORE;
    }
    return GOOGLE_PLAY;
  }
}
