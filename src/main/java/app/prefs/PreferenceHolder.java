/*
 * Holds one SharedPreferences instance, set once at construction and exposed through a final
 * field.
 */
package app.prefs;

import android.content.SharedPreferences;

public class PreferenceHolder {
    public final SharedPreferences prefs;
    public PreferenceHolder(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }
}
