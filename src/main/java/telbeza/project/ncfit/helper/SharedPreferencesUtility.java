package telbeza.project.ncfit.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

public class SharedPreferencesUtility {

    /**
     * Values are stored under each constant's name, so renaming a constant orphans its stored
     * value.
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
     * Every accessor uses this one file name. The Test and Stag names are never selected here.
     */
    private static String getPreference(){
        return kMonsciergePreferencesName;
    }

    public static String GetString(String str, String string) {
        // Mode 0 is MODE_PRIVATE. This overload takes any raw string key, not only Preferences
        // names.
        return ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).getString(str, string);
    }

    public static void PutString(String str, String str2) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
        edit.putString(str.toString(), str2);
        // apply() writes in the background. DeletePref and ClearPrefs use commit(), which writes
        // before returning.
        edit.apply();
    }

    public static boolean GetBoolean(Enum enumR, boolean z) {
            return GetBoolean(ContextUtility.GetContext(), enumR, z);
    }

    public static boolean GetBoolean(Context context, Enum enumR, boolean z) {
            return context.getSharedPreferences(getPreference(), 0).getBoolean(enumR.toString(), z);
    }

    public static void PutBoolean(Enum enumR, boolean z) {
            SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
            edit.putBoolean(enumR.toString(), z);
            edit.apply();

    }

    public static String GetString(Enum enumR, String defaultValue) {
            return GetString(ContextUtility.GetContext(), enumR, defaultValue);
    }

    public static String GetString(Context context, Enum enumR, String defaultValue) {
            return context.getSharedPreferences(getPreference(), 0).getString(enumR.toString(), defaultValue);
    }

    public static void PutString(Enum enumR, String str) {
            SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
            edit.putString(enumR.toString(), str);
            edit.apply();

    }

    /**
     * The list is stored as one newline-joined string, so an element containing "\n" comes back as
     * two. For example, ["a","b"] is stored as "a\nb". The returned list is fixed-size.
     */
    public static List<String> GetStringArray(Enum enumR, List<String> list) {
        String GetString = GetString(enumR, null);

        if (GetString != null) {
            return Arrays.asList(GetString.split("\n"));
        } else {
            return list;
        }
    }

    public static void PutStringArray(Enum enumR, List<String> list) {
        String str = "";

        // The last element is appended without a trailing newline. An empty list throws, because
        // the last element is always read.
        for (int i = 0; i < list.size() - 1; i++) {
            str = str + list.get(i) + "\n";
        }
        PutString(enumR, (str + list.get(list.size() - 1)));
    }

    public static void DeletePref(Enum r2) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
        edit.remove(r2.toString());
        edit.commit();
    }

    public static void ClearPrefs() {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Falls back to the given value's name when nothing is stored. A stored name missing from the
     * enum throws IllegalArgumentException.
     */
    public static <TEnumType extends Enum<TEnumType>> TEnumType GetEnum(Enum enumR, TEnumType tenumtype) {
            return (TEnumType) Enum.valueOf(tenumtype.getClass(), GetString(enumR, tenumtype.name()));
    }

    public static <TEnumType extends Enum<TEnumType>> void PutEnum(Enum enumR, TEnumType tenumtype) {
            PutString(enumR, tenumtype.name());
    }

    public static void PutInt(Enum enumR, Integer num) {
        SharedPreferences.Editor edit = ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).edit();
        edit.putInt(enumR.toString(), num);
        edit.apply();
    }

    public static Integer GetInt(Enum enumR, Integer num) {
        return Integer.valueOf(ContextUtility.GetContext().getSharedPreferences(getPreference(), 0).getInt(enumR.toString(), num));
    }
}
