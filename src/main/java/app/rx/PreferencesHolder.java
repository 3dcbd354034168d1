/*
 * Wraps the SharedPreferences that LegacyPreferences.getPreferences returns for a context; they
 * are fetched once at construction and kept in a final field.
 */
package app.rx;

import android.content.Context;
import android.content.SharedPreferences;

import legacypreference.LegacyPreferences;

public final class PreferencesHolder {
   public final SharedPreferences preferences;
   public PreferencesHolder(Context context) {
      this.preferences = LegacyPreferences.getPreferences(context);
   }
}
