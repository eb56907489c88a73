/*
 * Turns the first ColorCombo of a list into a two-color pair and returns it either raw or as a
 * square-cornered GradientDrawable, vertical or horizontal. Later entries are never read, and an
 * empty list fails at get(0).
 */
package telbeza.project.ncfit.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import telbeza.project.ncfit.models.ColorCombo;

import java.util.List;

public class CreateGradient {

    public static GradientDrawable getGradient(List<ColorCombo> colorCombos){

        int[] color_combination=new int[2];

        // Alpha is scaled by 255 while red, green and blue pass through unchanged, so an alpha of
        // 1 gives opaque 255 and 0 gives fully transparent; color1 is the start color and color2
        // the end.
        color_combination[0]=Color.argb(255*colorCombos.get(0).getColor1().getA(),colorCombos.get(0).getColor1().getR(),colorCombos.get(0).getColor1().getG(),colorCombos.get(0).getColor1().getB());
        color_combination[1]=Color.argb(255*colorCombos.get(0).getColor2().getA(),colorCombos.get(0).getColor2().getR(),colorCombos.get(0).getColor2().getG(),colorCombos.get(0).getColor2().getB());
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,color_combination);
        gradient.setCornerRadius(0f);
        return gradient;
    }

    /**
     * Returns the same two colors the gradient methods use, without building a drawable.
     */
    public static int[] colorArray(List<ColorCombo> colorCombos){

        int[] color_combination=new int[2];

        color_combination[0]=Color.argb(255*colorCombos.get(0).getColor1().getA(),colorCombos.get(0).getColor1().getR(),colorCombos.get(0).getColor1().getG(),colorCombos.get(0).getColor1().getB());
        color_combination[1]=Color.argb(255*colorCombos.get(0).getColor2().getA(),colorCombos.get(0).getColor2().getR(),colorCombos.get(0).getColor2().getG(),colorCombos.get(0).getColor2().getB());

        return color_combination;
    }

    /**
     * Same as getGradient except that the colors run from left (color1) to right (color2).
     */
    public static GradientDrawable LRgetGradient(List<ColorCombo> colorCombos){

        int[] color_combination=new int[2];

        color_combination[0]=Color.argb(255*colorCombos.get(0).getColor1().getA(),colorCombos.get(0).getColor1().getR(),colorCombos.get(0).getColor1().getG(),colorCombos.get(0).getColor1().getB());
        color_combination[1]=Color.argb(255*colorCombos.get(0).getColor2().getA(),colorCombos.get(0).getColor2().getR(),colorCombos.get(0).getColor2().getG(),colorCombos.get(0).getColor2().getB());
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,color_combination);
        gradient.setCornerRadius(0f);
        return gradient;
    }
}
