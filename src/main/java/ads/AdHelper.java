package ads;

/**
 * The name HomeActivity, LanguageActivity and BaseLockActivity use for the app's ads class
 * (app.ads.AdManager); nothing of its own.
 */
public class AdHelper extends app.ads.AdManager {
}
