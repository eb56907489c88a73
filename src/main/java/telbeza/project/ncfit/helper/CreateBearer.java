/*
 * Builds an HTTP Bearer header value by Base64-encoding a string with no line breaks.
 */
package telbeza.project.ncfit.helper;

import android.util.Base64;

public class CreateBearer
{
    public static String getAuthorizationHeader(String str)
    {
        return "Bearer " + Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

}
