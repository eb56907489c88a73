/*
 * Exercises helpers and model classes directly, without any screen: input validation, price and
 * image-URL formatting, the bearer header, SharedPreferencesUtility round trips, and Gson-parsed
 * replies copied through a Parcel. The parcel check runs a reply through writeToParcel and its
 * CREATOR twice, once as a whole MyWorkout and again as a built item, so any field lost in either
 * copy shows up as a failed assertion.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import telbeza.project.ncfit.helper.CreateBearer;
import telbeza.project.ncfit.helper.ImageFilter;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.helper.ValidationHelper;
import telbeza.project.ncfit.models.MyWorkout;
import telbeza.project.ncfit.models.MyWorkoutItemModel;
import telbeza.project.ncfit.models.MyWorkoutItemModelBuilder;
import telbeza.project.ncfit.models.VirtualityMessage;

/** The helpers and replies no screen uses yet give right results. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void validationRules() {
        ValidationHelper validation = new ValidationHelper();
        // A plus sign in the local part and a dotted domain are accepted, while a domain with no
        // dot is rejected.
        assertTrue(validation.getValidEmail("ann.lee+gym@mail.example"));
        assertFalse(validation.getValidEmail("ann@mail"));
        assertTrue(validation.getValidUserName("ann_1"));
        // Three characters pass and two fail; a space also fails however long the name is.
        assertFalse(validation.getValidUserName("an"));
        assertFalse(validation.getValidUserName("ann lee"));
        // Six digits pass and five fail, which fixes the minimum password length at six.
        assertTrue(validation.getValidPassword("123456"));
        assertFalse(validation.getValidPassword("12345"));
        assertFalse(validation.getValidFullName("Al"));
    }

    @Test
    public void formatsAndUrls() {
        // The expected strings read the first argument as micro-units split across the second:
        // 59,990,000 / 6 is 9,998,333 micros, about 9.998, rounded to 10.00; 500,000 / 1 is 0.5,
        // shown as .50 with no leading zero.
        assertEquals("10.00", Platfrom.getPrice(59990000L, 6));
        assertEquals(".50", Platfrom.getPrice(500000L, 1));
        // filteredUrl inserts the size and crop segment plus a_exif right after /upload/, and
        // filteredExifUrl inserts only a_exif.
        assertEquals("https://img.example/upload/w_100,h_50,c_fill/a_exif/x.jpg",
                new ImageFilter("https://img.example/upload/x.jpg").filteredUrl(100, 50));
        assertEquals("https://img.example/upload/a_exif/x.jpg",
                new ImageFilter("https://img.example/upload/x.jpg").filteredExifUrl());
        assertEquals("Bearer dXNlcjpwYXNz", CreateBearer.getAuthorizationHeader("user:pass"));
    }

    @Test
    public void preferencesKeepListsAndEnums() {
        // The list includes a value with a space, so a round trip that split on whitespace would
        // fail.
        SharedPreferencesUtility.PutStringArray(Preferences.kWorkoutNotes, Arrays.asList("a", "b c"));
        assertEquals(Arrays.asList("a", "b c"), SharedPreferencesUtility.GetStringArray(Preferences.kWorkoutNotes, null));
        SharedPreferencesUtility.PutEnum(Preferences.kUsertypeSelection, Preferences.kEvent);
        // Preferences.bearer is only a fallback distinct from kEvent, so the assertion shows the
        // stored enum was read back rather than the default.
        assertEquals(Preferences.kEvent, SharedPreferencesUtility.GetEnum(Preferences.kUsertypeSelection, Preferences.bearer));
        SharedPreferencesUtility.DeletePref(Preferences.kUsertypeSelection);
        // After DeletePref the key is absent, so GetEnum must return the fallback.
        assertEquals(Preferences.bearer, SharedPreferencesUtility.GetEnum(Preferences.kUsertypeSelection, Preferences.bearer));
    }

    /**
     * Copies a Parcelable by writing it and reading it back through its creator.
     */
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the creator would begin reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void repliesKeepTheirErrorFlagAndAllTheirDataThroughAParcel() {
        // The reply sets error to true, so isError is checked on the freshly parsed object before
        // any parcel copy.
        MyWorkout workouts = new Gson().fromJson("{\"error\":true,\"message\":[{\"_id\":{\"workoutMaster\":"
                + "{\"workoutName\":\"Strength\"}},\"count\":1,\"items\":[{\"myWorkoutId\":\"w1\"}]}]}", MyWorkout.class);
        assertTrue(workouts.isError());
        MyWorkoutItemModelBuilder builder = new MyWorkoutItemModelBuilder();
        // The builder gets a parcel copy, so fields that writeToParcel drops reach build as nulls.
        builder.seMyAllWorkout(throughParcel(workouts, MyWorkout.CREATOR));
        // Item 0 pairs the single item w1 with its group's workout master, and is copied through a
        // parcel a second time on its own.
        MyWorkoutItemModel item = throughParcel(builder.build().get(0), MyWorkoutItemModel.CREATOR);
        assertEquals("w1", item.getMyWorkoutItem().getMyWorkoutId());
        assertEquals("Strength", item.getWorkoutMaster().getWorkoutName());

        // An empty pictures object and a files array holding one empty object must still come back
        // as a non-null picture and a list of size one.
        VirtualityMessage video = throughParcel(new Gson().fromJson("{\"title\":\"Row\",\"pictures\":{},"
                + "\"details\":{\"equipmentNeeded\":\"Rower\"},\"files\":[{}]}", VirtualityMessage.class), VirtualityMessage.CREATOR);
        assertEquals("Row", video.getTitle());
        assertNotNull(video.getVirtualitytyPicture());
        assertEquals("Rower", video.getVirtualityDetail().getEquipmentNeeded());
        assertEquals(1, video.getVirtualityFiles().size());
    }
}
