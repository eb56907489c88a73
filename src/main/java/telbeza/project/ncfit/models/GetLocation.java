/*
 * Maps the location list reply, whose "message" array becomes the Location list that
 * LocationFragment shows.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the location list call.
 */
public class GetLocation {
    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    ArrayList<Location> locations;

    public ArrayList<Location> getLocations() {
        return locations;
    }
}
