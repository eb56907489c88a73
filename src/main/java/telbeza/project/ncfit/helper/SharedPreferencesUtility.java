/*
 * Typed get and put helpers over one private SharedPreferences file, reached through
 * ContextUtility's static context unless a Context is passed in. Enum keys are stored under their
 * toString() text, and lists and enums are stored as string entries. Puts use apply, which writes
 * asynchronously, while DeletePref and ClearPrefs use commit, which writes before returning.
 */
package telbeza.project.ncfit.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public class SharedPreferencesUtility {

    /**
     * Key names for this app's stored values; any other enum also works as a key, because the
     * methods accept Enum.
     */
    public enum Preferences {
        bearer,
        kLocationName,
        kUserName,
        kUserid,
        kAvatar,
        kFullName,
        kIsUserLogin,
        kFirebaseLogin,
        kLocationId,
        kIsNotification,
        kWorkoutNotes,
        kEmail,
        kIsNotificationSetting,
        kUserType,
        kEvent,
        kAllEvent,
        kGymCloser,
        kAllGymCloser,
        kScheduleChanges,
        kAllScheduleChanges,
        kAppName,
        kActive,
        kEmailNotVerified,
        kUsertypeSelection,
        kEmailVerified,
        kmonthlypurchase,
        khalfyearlypurchase,
        kyearlypurchase,
        analytics_param_1,
        showBagde,
               }


    public static final String kMonsciergePreferencesName = "ncfitPreference";
    public static final String kMonsciergePreferencesNameTest = "ncfitPreferenceTest";
    public static final String kMonsciergePreferencesNameStag = "ncfitPreferenceStag";

    /**
     * Every method gets the file name from here, so all of them share the "ncfitPreference" file.
     */
    private static String getPreference(){
        return kMonsciergePreferencesName;
    }

    public static String GetString(String key, String defaultValue) {
        // This overload takes any raw string key, not only Preferences names.
        return ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void PutString(String key, String value) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static boolean GetBoolean(Enum key, boolean defaultValue) {
            return GetBoolean(ContextUtility.GetContext(), key, defaultValue);
    }

    public static boolean GetBoolean(Context context, Enum key, boolean defaultValue) {
            return context.getSharedPreferences(getPreference(), Context.MODE_PRIVATE).getBoolean(key.toString(), defaultValue);
    }

    public static void PutBoolean(Enum key, boolean value) {
            SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
            edit.putBoolean(key.toString(), value);
            edit.apply();

    }

    public static String GetString(Enum key, String defaultValue) {
            return GetString(ContextUtility.GetContext(), key, defaultValue);
    }

    public static String GetString(Context context, Enum key, String defaultValue) {
            return context.getSharedPreferences(getPreference(), Context.MODE_PRIVATE).getString(key.toString(), defaultValue);
    }

    public static void PutString(Enum key, String value) {
            SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
            edit.putString(key.toString(), value);
            edit.apply();

    }

    /**
     * Reverses PutStringArray by splitting on newlines. The returned list is fixed-size, and the
     * supplied list comes back only when nothing is stored.
     */
    public static List<String> GetStringArray(Enum key, List<String> list) {
        String stored = GetString(key, null);

        if (stored != null) {
            return Arrays.asList(stored.split("\n"));
        } else {
            return list;
        }
    }

    public static void PutStringArray(Enum key, List<String> list) {
        String joined = "";

        // Joins with "\n" and no trailing separator, so ["a","b","c"] is stored as "a\nb\nc". The
        // list must be non-empty because the last element is read at size() - 1, and items that
        // contain a newline come back split.
        for (int i = 0; i < list.size() - 1; i++) {
            joined = joined + list.get(i) + "\n";
        }
        PutString(key, joined + list.get(list.size() - 1));
    }

    public static void DeletePref(Enum key) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
        edit.remove(key.toString());
        edit.commit();
    }

    public static void ClearPrefs() {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    public static <TEnumType extends Enum<TEnumType>> TEnumType GetEnum(Enum key, TEnumType defaultValue) {
            // Reads the stored name and converts it with valueOf on the default's class; when
            // nothing is stored, the default's own name is used, so the default comes back. A
            // stored string that names no constant throws IllegalArgumentException.
            return (TEnumType) Enum.valueOf(defaultValue.getClass(), GetString(key, defaultValue.name()));
    }

    public static <TEnumType extends Enum<TEnumType>> void PutEnum(Enum key, TEnumType value) {
            PutString(key, value.name());
    }

    public static void PutInt(Enum key, Integer value) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).edit();
        // The Integer is unboxed, so a null value throws NullPointerException; a null default in
        // GetInt does the same.
        edit.putInt(key.toString(), value);
        edit.apply();
    }

    public static Integer GetInt(Enum key, Integer defaultValue) {
        return ContextUtility.GetContext().getSharedPreferences(getPreference(), Context.MODE_PRIVATE).getInt(key.toString(), defaultValue);
    }
}
