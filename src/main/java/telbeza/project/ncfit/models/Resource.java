/*
 * Bundles a resource card's text with its Details rows and ColorCombo colours. It is built through
 * the public constructor and passed between screens as a Parcelable. Unlike the Gson models, it
 * has no JSON annotations. Both lists are parcelled as typed lists and rebuilt with
 * Details.CREATOR and ColorCombo.CREATOR, so both element types must be Parcelable.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A workout master's resource card: its name, type, two descriptions, detail rows and colours.
 */
public class Resource implements Parcelable {
    String name;
    String type;
    String description;
    String description2;
    ArrayList<Details> details;
    List<ColorCombo> colorCombo;

    /**
     * Keeps the passed lists themselves, not copies, so later changes the caller makes to them
     * show up here.
     */
    public Resource(String name, String type, String description, String description2,
                    ArrayList<Details> details, List<ColorCombo> colorCombo) {
        this.name = name;
        this.type = type;
        this.description = description;
        this.description2 = description2;
        this.details = details;
        this.colorCombo = colorCombo;
    }

    /**
     * Reads the four strings and then the two lists, in the exact order writeToParcel wrote them.
     */
    protected Resource(Parcel in) {
        name = in.readString();
        type = in.readString();
        description = in.readString();
        description2 = in.readString();
        details = in.createTypedArrayList(Details.CREATOR);
        // Comes back as a new ArrayList even though the field is declared as a List; a list
        // written as null reads back as null.
        colorCombo = in.createTypedArrayList(ColorCombo.CREATOR);
    }

    public static final Creator<Resource> CREATOR = new Creator<Resource>() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in);
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public ArrayList<Details> getDetails() {
        return details;
    }

    public List<ColorCombo> getColorCombo() {
        return colorCombo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(description2);
        // writeTypedList writes the count and then each element through its own writeToParcel.
        dest.writeTypedList(details);
        dest.writeTypedList(colorCombo);
    }
}
