/*
 * Computes ARGB sky overlay colours. auroraColor and nightSkyColor pick a band by angle and mix
 * the band's two edge colours through blendColors, while withAlpha and shiftHue adjust a single
 * colour. The static block builds the tint constants with withAlpha before any method can read
 * them.
 */
package app.ephemeris;

import android.graphics.Color;

import com.solriza.photo.StringUtils;

import kotlin.math.MathKt;

public final class SkyColors {
    public static final SkyColors INSTANCE = new SkyColors();
    private static final int yellowTint;
    private static final int softTint;
    private static final int transparentWhite;

    private SkyColors() {}

    /**
     * Keeps the low 24 RGB bits and puts alpha in the top byte; an alpha above 255 loses its high
     * bits in the shift, so 256 becomes 0.
     */
    public static final int withAlpha(int color, int alpha) {
        return alpha << 24 | color & 16777215;
    }

    /**
     * Android hue runs from 0 to 360, and the wrap check keeps the shifted hue in that range.
     */
    public static final int shiftHue(int color, int offset) {
        float[] hsv = new float[]{0.0F, 0.0F, 0.0F};
        Color.colorToHSV(color, hsv);
        hsv[0] += (float)offset;
        if (hsv[0] >= (float)360) {
            // When the test is true, the hue wraps around past 360 back toward 0.
            hsv[0] -= (float)360;
        }

        // Alpha is forced to 255, so any transparency in the input colour is lost; hue 350 shifted
        // by 20 comes out as 10.
        int toColor = Color.HSVToColor(255, hsv);
        return toColor;
    }

    public static final int auroraColor(double degreesAttitude) {
        double rndDegrees = (double)StringUtils.INSTANCE.roundToInt(degreesAttitude);
        // The rounded angle picks a band, and inside it the ratio climbs from 0 to 1 over six
        // degrees. For example, an input of -9 falls in the -6 to -12 band with ratio -(-9+6)/6 =
        // 0.5, halfway between that band's colours.
        return (rndDegrees >= (double)6.0F) ? -15512456 : ((rndDegrees > -0.83) ? blendColors(-3367139, -8945534, rndDegrees / (double)6.0F) : ((rndDegrees == -0.83) ? -5866949 : ((rndDegrees >= (double)-6.0F) ? blendColors(-5866949, -16053149, -rndDegrees / (double)6.0F) : ((rndDegrees >= (double)-12.0F) ? blendColors(-16053149, -14088919, -(rndDegrees + (double)6) / (double)6.0F) : ((rndDegrees > (double)-18.0F) ? blendColors(-14088919, -15658735, -(rndDegrees + (double)12) / (double)6.0F) : -15658735)))));
    }

    public static final int nightSkyColor(double degrees, double moonDegrees, double cloudPercent) {
        int color;
        // Each band's ratio reaches 1 at its upper edge, on the colour of the band above, so the
        // result has no jumps; at -4.5 degrees, (-9 - -4.5)/-9 gives 0.5.
        if (degrees > (double)12.0F) {
            color = transparentWhite;
        } else if (degrees > (double)0.0F) {
            color = blendColors(yellowTint, transparentWhite, degrees / (double)12.0F);
        } else if (degrees > (double)-9.0F) {
            color = blendColors(softTint, yellowTint, ((double)-9.0F - degrees) / (double)-9.0F);
        } else {
            int fadeBg;
            // Below -9 degrees the moon sets the background alpha: a cloudPercent of 0.5 gives 96
            // - 24 = 72, and at moon angles from 0 to 8 the alpha blends from 96 toward that
            // value, with the int cast truncating any fraction.
            if (moonDegrees > (double)8.0F) {
                fadeBg = withAlpha(0, (int)((double)96 - (double)48 * cloudPercent));
            } else if (moonDegrees > (double)0.0F) {
                fadeBg = blendColors(withAlpha(0, 96), withAlpha(0, (int)((double)96 - (double)48 * cloudPercent)), moonDegrees / (double)8.0F);
            } else {
                fadeBg = withAlpha(0, 96);
            }

            if (degrees > (double)-18.0F) {
                color = blendColors(fadeBg, softTint, ((double)-18.0F - degrees) / (double)-9.0F);
            } else {
                color = fadeBg;
            }
        }

        return color;
    }

    public static final int blendColors(int color1, int color2, double ratio) {
        // A ratio of exactly 0 or 1 returns an input colour untouched, with no rounding.
        if (ratio == 0.0) {
            return color1;
        } else if (ratio == (double)1.0F) {
            return color2;
        } else {
            float factor = (float)ratio;
            float r = (float)(Color.red(color2) - Color.red(color1)) * factor;
            float g = (float)(Color.green(color2) - Color.green(color1)) * factor;
            float b = (float)(Color.blue(color2) - Color.blue(color1)) * factor;
            float a = (float)(Color.alpha(color2) - Color.alpha(color1)) * factor;
            // The NaN guard keeps NaN away from roundToInt, which throws on NaN, so the channel
            // stays at color1; red going from 100 to 200 at a ratio of 0.25 gives 125.
            int _r = Color.red(color1) + (Float.isNaN(r) ? 0 : MathKt.roundToInt(r));
            int _g = Color.green(color1) + (Float.isNaN(g) ? 0 : MathKt.roundToInt(g));
            int _b = Color.blue(color1) + (Float.isNaN(b) ? 0 : MathKt.roundToInt(b));
            int _a = Color.alpha(color1) + (Float.isNaN(a) ? 0 : MathKt.roundToInt(a));
            return Color.argb(_a, _r, _g, _b);
        }
    }

    static {
        // Both tints get alpha 16, and the white gets alpha 0, which makes it fully transparent.
        softTint = withAlpha(15211240, 16);
        yellowTint = withAlpha(16776960, 16);
        transparentWhite = withAlpha(16777215, 0);
    }
}
