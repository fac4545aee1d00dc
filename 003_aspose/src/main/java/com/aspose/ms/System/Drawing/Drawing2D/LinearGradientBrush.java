/*
 * Wraps an Android LinearGradient shader as a brush. The constructor builds a two-color gradient
 * between two points and installs it on the native paint. setInterpolationColors rebuilds the
 * shader over the same endpoints with a multi-stop color list, and getRectangle reports the box
 * the endpoints span.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

public class LinearGradientBrush extends Brush
{

    private PointF startPoint;
    private PointF endPoint;

    private LinearGradient gradient;

    public LinearGradientBrush(final PointF startPoint, final PointF endPoint, final Color color, final Color color2) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        // REPEAT tiling repeats the gradient past both endpoints instead of clamping it.
        gradient = new LinearGradient(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(), color.toAndroid(), color2.toAndroid(), Shader.TileMode.REPEAT);
        getNativeObject().setShader(gradient);
	}

	public void setInterpolationColors(ColorBlend blend)
	{
        // Colors and positions go to Android as parallel arrays, so the blend must supply arrays
        // of matching length; the new shader replaces the previous one on the paint.
        gradient = new LinearGradient(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY(),
                toArgbArray(blend.getColors()), blend.getPositions(), Shader.TileMode.REPEAT);
        getNativeObject().setShader(gradient);
	}

	public RectangleF getRectangle()
	{
        // Sorts each coordinate pair so the box stays valid when the end lies left of or above the
        // start, e.g. (10,5)-(2,8) gives left 2, top 5, right 10, bottom 8.
        return RectangleF.fromLTRB(
                Math.min(startPoint.getX(), endPoint.getX()),
                Math.min(startPoint.getY(), endPoint.getY()),
                Math.max(startPoint.getX(), endPoint.getX()),
                Math.max(startPoint.getY(), endPoint.getY()));
	}

    private static int[] toArgbArray(final Color[] colors){
        int[] array = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            array[i] = colors[i].toAndroid();
        }
        return array;
    }

}
