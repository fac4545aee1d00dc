/*
 * Rebuilds brush objects from the element stream held by a SerializationContext. read moves to the
 * next element and picks one of five per-type readers by the element's name. Each reader first
 * fetches the values the brush constructor needs, and builds the brush only if all of them
 * succeed. It then applies each optional property that is present. Results come back through the
 * one-slot brush array, which ends up holding the new brush or null, matching the boolean result.
 * Texture image bytes are taken from the context's resource table by id, not from the element
 * itself.
 */
package com.aspose.imaging.internal.brush;

import com.aspose.ms.System.Drawing.Drawing2D.WrapMode;
import com.aspose.imaging.internal.colors.PointHolder;
import com.aspose.imaging.internal.colors.RectangleHolder;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.imaging.internal.graphics.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.internal.graphics.HatchBrush;
import com.aspose.imaging.internal.graphics.InterpolationColor;
import com.aspose.imaging.internal.graphics.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.imaging.internal.graphics.PathGradientBrush;
import com.aspose.imaging.internal.graphics.SolidBrush;
import com.aspose.imaging.internal.graphics.TextureBrush;
import com.aspose.ms.System.StringExtensions;

/**
 * Reads brushes from a stream.
 *
 */
class BrushReader {

    /**
     * Source of both the element reader and the resource table that texture brushes draw their
     * image bytes from.
     */
    private SerializationContext context;

    /**
     * Initializes a new instance of the {@link BrushReader} class.
     *
     * @param context The context.
     */
    public BrushReader(SerializationContext context) {
        this.context = context;
    }

    /**
     * Reads a brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    public boolean read(Brush[] brush) {
        // Names are matched exactly and checked in this order; an element with any other name, or
        // no element at all, falls through to the null/false result below.
        if (context.getReader().readElement()) {
            if (StringExtensions.areEqual("SolidBrush", context.getReader().getCurrentElement().getName())) {
                return readSolidBrush(brush);
            }

            if (StringExtensions.areEqual("TextureBrush", context.getReader().getCurrentElement().getName())) {
                return readTextureBrush(brush);
            }

            if (StringExtensions.areEqual("HatchBrush", context.getReader().getCurrentElement().getName())) {
                return readHatchBrush(brush);
            }

            if (StringExtensions.areEqual("LinearGradientBrush", context.getReader().getCurrentElement().getName())) {
                return readLinearGradientBrush(brush);
            }

            if (StringExtensions.areEqual("PathGradientBrush", context.getReader().getCurrentElement().getName())) {
                return readPathGradientBrush(brush);
            }
        }

        // The caller's slot is cleared so it never keeps an earlier brush when nothing could be
        // read.
        brush[0] = null;
        return false;
    }

    /**
     * Reads a solid brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    private boolean readSolidBrush(Brush[] brush) {
        Color[] tempcolor = new Color[]{null};
        // Color is the only value a solid brush needs; if it cannot be read, no brush is built.
        boolean result = context.getReader().tryReadValue("Color", tempcolor);
        Color color = tempcolor[0];

        if (result) {
            brush[0] = new SolidBrush(color);
            return true;
        } else {
            brush[0] = null;
            return false;
        }
    }

    /**
     * Reads the texture brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    private boolean readTextureBrush(Brush[] brush) {
        int[] tempcacheKey = new int[]{0};
        // ResourceId is the one required value: it is the key the image bytes were stored under,
        // and every later property is optional.
        boolean result = context.getReader().tryReadValue("ResourceId", tempcacheKey);
        int cacheKey = tempcacheKey[0];
        if (result) {
            // The brush is built from the bytes found in the context's resource table under that
            // key.
            byte[] data = context.getResources().getResource(cacheKey);
            TextureBrush textureBrush = new TextureBrush(data);
            Matrix[] temptransform = new Matrix[]{null};
            // Each optional property below follows one pattern: read into a one-slot array, then
            // call the setter only when the read succeeded, so absent values leave the brush's own
            // defaults in place.
            boolean result2 = context.getReader().tryReadValue("Transform", temptransform);
            Matrix transform = temptransform[0];
            if (result2) {
                textureBrush.setTransform(transform);
            }

            int[] wrapModeTemp = new int[]{0};
            // WrapMode is read as a constant of the WrapMode enum type and applied as its int
            // value.
            boolean result3 = context.getReader().tryReadEnum("WrapMode", wrapModeTemp, WrapMode.class);
            int wrapMode = wrapModeTemp[0];
            if (result3) {
                textureBrush.setWrapMode(wrapMode);
            }

            float[] tempopacity = new float[]{0};
            boolean result4 = context.getReader().tryReadValue("Opacity", tempopacity);
            float opacity = tempopacity[0];
            if (result4) {
                textureBrush.setOpacity(opacity);
            }

            RectangleHolder imageArea = new RectangleHolder();
            // The slot is seeded with imageArea itself, and copyTo brings whatever the slot holds
            // after the read back into that local holder.
            RectangleHolder[] tempimageArea = new RectangleHolder[]{imageArea};
            boolean result5 = context.getReader().tryReadValue("ImageArea", tempimageArea);
            tempimageArea[0].copyTo(imageArea);
            if (result5) {
                // The brush receives a copy rather than the local holder itself.
                textureBrush.setImageArea(imageArea.copy());
            }

            Color[][] tempcolorMap = new Color[][]{null};
            boolean result6 = context.getReader().tryReadValue("ColorMap", tempcolorMap);
            Color[] colorMap = tempcolorMap[0];
            if (result6) {
                textureBrush.setColorMap(colorMap);
            }

            brush[0] = textureBrush;
            return true;
        } else {
            brush[0] = null;
            return false;
        }
    }

    /**
     * Reads a hatch brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    private boolean readHatchBrush(Brush[] brush) {
        Color backgroundColor = null;
        Color foregroundColor = null;
        // Only the initial content of the slot; a built brush always uses what the slot holds
        // after all three reads succeed.
        int hatchStyle = 4;
        Color[] tempbackgroundColor = new Color[]{backgroundColor};
        Color[] tempforegroundColor = new Color[]{foregroundColor};
        int[] temphatchStyle = new int[]{hatchStyle};
        // The && chain short-circuits: if BackgroundColor is missing, ForegroundColor and
        // HatchStyle are not read at all, and any missing value means no brush.
        boolean result = context.getReader().tryReadValue("BackgroundColor", tempbackgroundColor) && context.getReader().tryReadValue("ForegroundColor", tempforegroundColor) && context.getReader().tryReadValue("HatchStyle", temphatchStyle);
        backgroundColor = tempbackgroundColor[0];
        foregroundColor = tempforegroundColor[0];
        hatchStyle = temphatchStyle[0];
        if (result) {
            // The constructor takes style, foreground, background, which is not the order the
            // values were read in.
            brush[0] = new HatchBrush(hatchStyle, foregroundColor, backgroundColor);
            return true;
        } else {
            brush[0] = null;
            return false;
        }
    }

    /**
     * Reads a linear gradient brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    private boolean readLinearGradientBrush(Brush[] brush) {
        RectangleHolder rectangle = new RectangleHolder();
        double angle = 0;
        boolean isScaled = false;
        RectangleHolder[] tempretangle = new RectangleHolder[]{rectangle};
        double[] tempangle = new double[]{angle};
        boolean[] tempisScaled = new boolean[]{isScaled};
        // Rectangle, Angle and IsScaled are all required constructor inputs; the chain stops at
        // the first one that fails.
        boolean result = context.getReader().tryReadValue("Rectangle", tempretangle) && context.getReader().tryReadValue("Angle", tempangle) && context.getReader().tryReadValue("IsScaled", tempisScaled);
        tempretangle[0].copyTo(rectangle);
        angle = tempangle[0];
        isScaled = tempisScaled[0];
        if (result) {
            // StartColor, EndColor, Transform, WrapMode, both blend arrays and InterpolationColors
            // are optional and applied after construction, each only when its read succeeds.
            LinearGradientBrush linearGradientBrush = new LinearGradientBrush(rectangle.copy(), angle, isScaled);
            Color startColor = null;
            Color[] tempstartColor = new Color[]{startColor};
            boolean result2 = context.getReader().tryReadValue("StartColor", tempstartColor);
            startColor = tempstartColor[0];
            if (result2) {
                linearGradientBrush.setStartColor(startColor);
            }

            // The seed from startColor only fills the slot; setEndColor runs only when EndColor
            // itself was read.
            Color endColor = startColor;
            Color[] tempendColor = new Color[]{endColor};
            boolean result3 = context.getReader().tryReadValue("EndColor", tempendColor);
            endColor = tempendColor[0];
            if (result3) {
                linearGradientBrush.setEndColor(endColor);
            }

            Matrix transform = null;
            Matrix[] temptransform = new Matrix[]{transform};
            boolean result4 = context.getReader().tryReadValue("Transform", temptransform);
            transform = temptransform[0];
            if (result4) {
                linearGradientBrush.setTransform(transform);
            }

            int[] wrapModeTemp = new int[]{0};
            boolean result5 = context.getReader().tryReadEnum("WrapMode", wrapModeTemp, WrapMode.class);
            int wrapMode = wrapModeTemp[0];
            if (result5) {
                linearGradientBrush.setWrapMode(wrapMode);
            }

            float[] blendFactorsTemp = null;
            float[][] tempblendFactorsTemp = new float[][]{blendFactorsTemp};
            boolean result6 = context.getReader().tryReadValue("BlendFactors", tempblendFactorsTemp);
            blendFactorsTemp = tempblendFactorsTemp[0];
            if (result6) {
                linearGradientBrush.setBlendFactors(blendFactorsTemp);
            }

            // The BlendPositions slot is seeded with the blend factors array, which may be null;
            // setBlendPositions is called only when BlendPositions was read.
            float[] blendPositionsTemp = blendFactorsTemp;
            tempblendFactorsTemp = new float[][]{blendPositionsTemp};
            boolean result7 = context.getReader().tryReadValue("BlendPositions", tempblendFactorsTemp);
            blendPositionsTemp = tempblendFactorsTemp[0];
            if (result7) {
                linearGradientBrush.setBlendPositions(blendPositionsTemp);
            }

            InterpolationColor[] colors = null;
            InterpolationColor[][] tempcolors = new InterpolationColor[][]{colors};
            boolean result8 = context.getReader().tryReadValue("InterpolationColors", tempcolors);
            colors = tempcolors[0];
            if (result8) {
                linearGradientBrush.setInterpolationColors(colors);
            }

            brush[0] = linearGradientBrush;
            return true;
        } else {
            brush[0] = null;
            return false;
        }
    }

    /**
     * Reads a path gradient brush from the stream.
     *
     * @param brush The brush.
     * @return A value indicating whether the brush was read successfully.
     */
    private boolean readPathGradientBrush(Brush[] brush) {
        GraphicsPath path = null;
        PointHolder centerPoint = new PointHolder();
        GraphicsPath[] temppath = new GraphicsPath[]{path};
        PointHolder[] tempcenterPoint = new PointHolder[]{centerPoint};
        // Path and CenterPoint are the required constructor inputs; a missing Path skips the
        // CenterPoint read.
        boolean result = context.getReader().tryReadValue("Path", temppath) && context.getReader().tryReadValue("CenterPoint", tempcenterPoint);
        path = temppath[0];
        tempcenterPoint[0].copyTo(centerPoint);
        if (result) {
            PathGradientBrush pathGradientBrush = new PathGradientBrush(path, centerPoint.copy());
            float[] blendFactorsTemp = null;
            float[][] tempblendFactorsTemp = new float[][]{blendFactorsTemp};
            boolean result2 = context.getReader().tryReadValue("BlendFactors", tempblendFactorsTemp);
            blendFactorsTemp = tempblendFactorsTemp[0];
            if (result2) {
                pathGradientBrush.setBlendFactors(blendFactorsTemp);
            }

            // Same seeding as in the linear reader: the positions slot starts with the factors
            // array, but the setter runs only on a successful BlendPositions read.
            float[] blendPositions = blendFactorsTemp;
            tempblendFactorsTemp = new float[][]{blendPositions};
            boolean result3 = context.getReader().tryReadValue("BlendPositions", tempblendFactorsTemp);
            blendPositions = tempblendFactorsTemp[0];
            if (result3) {
                pathGradientBrush.setBlendPositions(blendPositions);
            }

            Matrix transform = null;
            Matrix[] temptransform = new Matrix[]{transform};
            boolean result4 = context.getReader().tryReadValue("Transform", temptransform);
            transform = temptransform[0];
            if (result4) {
                pathGradientBrush.setTransform(transform);
            }

            int[] wrapModeTemp = new int[]{0};
            boolean result5 = context.getReader().tryReadEnum("WrapMode", wrapModeTemp, WrapMode.class);
            int wrapMode = wrapModeTemp[0];
            if (result5) {
                pathGradientBrush.setWrapMode(wrapMode);
            }

            InterpolationColor[] colors = null;
            InterpolationColor[][] tempcolors = new InterpolationColor[][]{colors};
            boolean result6 = context.getReader().tryReadValue("InterpolationColors", tempcolors);
            colors = tempcolors[0];
            if (result6) {
                pathGradientBrush.setInterpolationColors(colors);
            }

            PointHolder focusScales = new PointHolder();
            PointHolder[] tempfocusScales = new PointHolder[]{focusScales};
            boolean result7 = context.getReader().tryReadValue("FocusScales", tempfocusScales);
            // FocusScales uses the same seed-and-copyTo pattern as CenterPoint, and the brush gets
            // a copy.
            tempfocusScales[0].copyTo(focusScales);
            if (result7) {
                pathGradientBrush.setFocusScales(focusScales.copy());
            }

            brush[0] = pathGradientBrush;
            return true;
        } else {
            brush[0] = null;
            return false;
        }
    }
}
