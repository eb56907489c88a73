/*
 * Pushes stored app settings to OneSignal as device tags. sendTag asks OneSignal for the current
 * tags and, inside that asynchronous callback, reads values from SharedPreferencesUtility, builds
 * a JSON object mapping tag names to strings, and sends it. The stored app name and user type
 * decide which tags are sent or deleted.
 */
package telbeza.project.ncfit.models;

import telbeza.project.ncfit.helper.SharedPreferencesUtility;

import com.onesignal.OneSignal;

import org.json.JSONObject;

public class OneSignalModel {

    public void sendTag() {
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                JSONObject jsonObject = new JSONObject();
                String appName = SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kAppName, "");
                // An empty stored app name, which is the default when unset, sends nothing and
                // removes the appName tag instead.
                if (appName != null && !appName.equals("")) {
                    try {
                        jsonObject.put("appName", appName);
                        // User type is compared case-insensitively, so "Member" or "STAFF" also
                        // qualify.
                        if (SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType, "").equalsIgnoreCase("member") || SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserType, "").equalsIgnoreCase("staff")) {
                            jsonObject.put("location", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kLocationName, ""));
                            jsonObject.put("myLocation", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kLocationId, ""));
                            jsonObject.put("myEvents", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kEvent, ""));
                            jsonObject.put("allEvents", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kAllEvent, ""));
                            jsonObject.put("myGymClosures", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kGymCloser, ""));
                            jsonObject.put("allGymClosures", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kAllGymCloser, ""));
                            jsonObject.put("myScheduleChanges", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kScheduleChanges, ""));
                            jsonObject.put("allScheduleChanges", SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kAllScheduleChanges, ""));
                        } else {
                            // Other user types send only appName. Their myLocation tag is removed,
                            // but the other location and event tags stay on the device as they
                            // were.
                            OneSignal.deleteTag("myLocation");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OneSignal.sendTags(jsonObject);
                } else{
                    OneSignal.deleteTag("appName");
                }
            }
        });
    }

}
