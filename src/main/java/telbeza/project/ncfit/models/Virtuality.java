/*
 * Wraps a JSON object that has an error flag and a "message" list of VirtualityMessage entries.
 * Unlike the parceled wrappers here, it serves only as a Gson target and does not implement
 * Parcelable.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Virtuality {
    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    List<VirtualityMessage> virtualMessageList;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<VirtualityMessage> getVirtualMessageList() {
        return virtualMessageList;
    }

    public void setVirtualMessageList(List<VirtualityMessage> virtualMessageList) {
        this.virtualMessageList = virtualMessageList;
    }
}
