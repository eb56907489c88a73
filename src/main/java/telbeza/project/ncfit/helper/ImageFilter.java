/*
 * Rewrites an image URL by inserting extra path segments right after its "upload/" marker: either
 * a width, height and c_fill segment plus a_exif, or a_exif alone.
 */
package telbeza.project.ncfit.helper;

import android.util.Log;

public class ImageFilter {
    String URL;
    public ImageFilter(String fileURL)
    {
        this.URL=fileURL;
    }

    public String filteredUrl(int w,int h) {
        String filtered_url;
        String processed_text="upload/w_"+w+",h_"+h+",c_fill/a_exif/";
        // The URL must have text after "upload/", or index 1 does not exist. For example,
        // ".../upload/v1/a.jpg" with 200 and 100 becomes
        // ".../upload/w_200,h_100,c_fill/a_exif/v1/a.jpg".
        String[] splitText_url = URL.split("upload/");
        String part1 = splitText_url[0];
        String part2 = splitText_url[1];

        filtered_url=part1.concat(processed_text).concat(part2);
        Log.i("URL>>>>>>>>>>>", filtered_url);
        return filtered_url;
    }

    public String filteredExifUrl() {
        String filtered_url;
        String processed_text="upload/a_exif/";
        String[] splitText_url = URL.split("upload/");
        String part1 = splitText_url[0];
        String part2 = splitText_url[1];

        filtered_url=part1.concat(processed_text).concat(part2);
        Log.i("URL>>>>>>>>>>>", filtered_url);
        return filtered_url;
    }
}
