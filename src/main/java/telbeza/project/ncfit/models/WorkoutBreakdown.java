/*
 * Holds one named level group: Gson fills levelName and, from the capitalised JSON key "Level",
 * the list of VirtualityLevel entries. Gson matches keys case-sensitively, so a key spelled
 * "level" would not fill it.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutBreakdown {
    @SerializedName("levelName")
    String levelName;
    @SerializedName("Level")
    List<VirtualityLevel> virtualityLevels;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<VirtualityLevel> getVirtualityLevels() {
        return virtualityLevels;
    }

    public void setVirtualityLevels(List<VirtualityLevel> virtualityLevels) {
        this.virtualityLevels = virtualityLevels;
    }
}
