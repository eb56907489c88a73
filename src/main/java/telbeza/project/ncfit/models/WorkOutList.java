/*
 * Wraps a JSON object that has an error flag and a "message" array of WorkOutMessageList entries.
 * It serves only as a Gson target and is not parceled.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkOutList {

    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    ArrayList<WorkOutMessageList> workOutListMessageList;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public ArrayList<WorkOutMessageList> getWorkOutListMessageList() {
        return workOutListMessageList;
    }

    public void setWorkOutListMessageList(ArrayList<WorkOutMessageList> workOutListMessageList) {
        this.workOutListMessageList = workOutListMessageList;
    }
}
