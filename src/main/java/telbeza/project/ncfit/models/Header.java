package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of VirtualData's workout, brief, duration, equipment and target lists. No screen
 * reads its content, so it carries none through a Parcel.
 */
public class Header implements Parcelable {

    protected Header(Parcel in) {
    }

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel in) {
            return new Header(in);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
