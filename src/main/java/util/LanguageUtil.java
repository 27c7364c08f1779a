/*
 * Builds a language tag from the first locale of the context's configuration, joining language and
 * country with a hyphen.
 */
package util;

import android.content.Context;

import java.util.Locale;

public class LanguageUtil {
    /**
     * The context's current locale as language and country, such as "zh-CN" or "en-US".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // A locale with no country gives a tag that ends in a hyphen, such as "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
