/*
 * Loads typefaces from the app's assets folder, with one method per font file across the Gotham
 * Narrow, Montserrat, Raleway and Open Sans families. Each method passes a fixed file name to
 * Typeface.createFromAsset through the given Context's AssetManager and returns the result. The
 * class keeps no state or cache of its own, so an instance can be created anywhere a Context is at
 * hand.
 */
package telbeza.project.ncfit.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontFamily {
    /**
     * The name is looked up as an exact path from the root of assets, so case and extension must
     * match the bundled file. The Gotham Narrow files are .otf, while every other family here uses
     * .ttf.
     */
    public Typeface getGothamNarrowBook(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "GothamNarrow-Book.otf");
    }

    public Typeface getGothamNarrowLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "GothamNarrow-Light.otf");
    }

    public Typeface getGothamNarrowMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "GothamNarrow-Medium.otf");
    }

    public Typeface getGothamNarrowThin(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "GothamNarrow-Thin.otf");
    }

    public Typeface getGothamNarrowXLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "GothamNarrow-XLight.otf");
    }

    /**
     * Loads the bold Montserrat file; getMonsterRegular further down loads the regular weight of
     * the same family.
     */
    public Typeface getMonsterBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Montserrat-Bold.ttf");
    }

    /**
     * The Raleway methods cover weights from Thin to Black, each with an italic counterpart, and
     * every one follows the same file-name pattern of family, hyphen, then style.
     */
    public Typeface getRalewayMedium(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Medium.ttf");
    }

    public Typeface getRalewayLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Light.ttf");
    }

    public Typeface getRalewayBlack(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Black.ttf");
    }

    public Typeface getRalewayBlackItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-BlackItalic.ttf");
    }

    public Typeface getRalewayBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Bold.ttf");
    }

    public Typeface getRalewayBoldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-BoldItalic.ttf");
    }

    public Typeface getRalewayExtraBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-ExtraBold.ttf");
    }

    public Typeface getRalewayExtraBoldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-ExtraBoldItalic.ttf");
    }

    public Typeface getRalewayExtraLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-ExtraLight.ttf");
    }

    public Typeface getRalewayExtraLightItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-ExtraLightItalic.ttf");
    }

    public Typeface getRalewayItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Italic.ttf");
    }

    public Typeface getRalewayLightItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-LightItalic.ttf");
    }

    public Typeface getRalewayMediumItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-MediumItalic.ttf");
    }

    public Typeface getRalewayRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Regular.ttf");
    }

    public Typeface getRalewaySemiBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-SemiBold.ttf");
    }

    public Typeface getRalewaySemiBoldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-SemiBoldItalic.ttf");
    }

    public Typeface getRalewayThin(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-Thin.ttf");
    }

    public Typeface getRalewayThinItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Raleway-ThinItalic.ttf");
    }

    /**
     * Loads the regular Montserrat file that pairs with getMonsterBold above.
     */
    public Typeface getMonsterRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Montserrat-Regular.ttf");
    }

    /**
     * Open Sans file names follow the same family-hyphen-style pattern as Raleway.
     */
    public Typeface getOpenSansBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-Bold.ttf");
    }

    public Typeface getOpenSansBoldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-BoldItalic.ttf");
    }

    public Typeface getOpenSansExtraBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-ExtraBold.ttf");
    }

    public Typeface getOpenSansExtraBoldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-ExtraBoldItalic.ttf");
    }

    /**
     * Loads OpenSans-Italic.ttf, the regular-weight italic of the family.
     */
    public Typeface getOpenSanstalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-Italic.ttf");
    }

    public Typeface getOpenSansLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-Light.ttf");
    }

    public Typeface getOpenSansLightItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-LightItalic.ttf");
    }

    public Typeface getOpenSansRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
    }

    /**
     * The Open Sans file names spell Semibold with a lowercase b, unlike Raleway's SemiBold, and
     * the lookup has to use that exact spelling.
     */
    public Typeface getOpenSansSemibold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-Semibold.ttf");
    }

    public Typeface getOpenSansSemiboldItalic(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "OpenSans-SemiboldItalic.ttf");
    }
}
