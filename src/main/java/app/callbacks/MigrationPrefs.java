/*
 * Lazily created singleton over a private SharedPreferences file, which reads the app register
 * time as epoch milliseconds.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import container.AppContainer;

public final class MigrationPrefs {
    public static MigrationPrefs instance;
    public final SharedPreferences prefs;

    /**
     * MigrationPrefs constructor
     */
    public MigrationPrefs() {
        // The app container must already provide a context, because the preferences file is opened
        // here.
        prefs = AppContainer.getInstance().appModule.getContext().getSharedPreferences("com.nineyi.app.migration", Context.MODE_PRIVATE);
    }

    /**
     * @return singleton pattern of MigrationPrefs
     */
    public static MigrationPrefs getInstance() {
        if (instance == null) {
            instance = new MigrationPrefs();
        }
        return instance;
    }

    /*
     * Parses the stored app register date; 0 when it cannot be parsed.
     */
    @android.annotation.SuppressLint("SimpleDateFormat")
    public long getAppRegisterTime() {
        long result = 0L;
        // A fallback string is used when no register date is stored, so it too has to match the
        // format.
        String appRegisterDate = prefs.getString("appRegisterDate", "2013/07/01 00:00");
        try {
            // The pattern comes from a string resource through AppContextHolder, so the stored
            // text must match that pattern for parse to succeed.
            String dateFormat = AppContextHolder.context.getResources().getString(SearchStrings.date_format_yyyy_mm_dd_hh_mm);
            SimpleDateFormat fmt = new SimpleDateFormat(dateFormat);
            Date date = fmt.parse(appRegisterDate);
            // The formatter reads the text in the default time zone, and getTime turns the result
            // into milliseconds since the epoch.
            result = date.getTime();
        } catch (ParseException e) {
            e.getStackTrace();
        }
        return result;
    }
}
