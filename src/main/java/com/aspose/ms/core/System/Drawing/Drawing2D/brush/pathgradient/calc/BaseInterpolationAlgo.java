package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PathGradientPatch;

import java.util.List;

/**
 * Contains base methods used to implement different interpolation algorithms.
 *
 * @param <T> Type of subtask.
 */
public abstract class BaseInterpolationAlgo<T extends PathGradientPatch> extends BaseAlgo<T> {

    protected BaseInterpolationAlgo(PathGradientBrush brush) {
        super(brush);
    }

    protected Color interpolate(double ptPos, List<Color[]> gradients, float[] positions) {
        // if out of range, let's take the nearest to extremum point
        ptPos = Math.max(0, Math.min(1, ptPos));

        // gradInd must move in step with ind, which assumes one table per adjacent pair of
        // positions.
        int gradInd = gradients.size() - 1;

        // skip the first element
        for (int ind = positions.length - 1; ind > 0; ind--, gradInd--) {
            // Offset - position of start 'gradient' color in range [0.0f, 1.0f]
            float positionStart = positions[ind - 1];
            // position of end 'gradient' color in range [0.0f, 1.0f]
            float positionEnd = positions[ind];

            // Swapping makes the range test work for descending positions, but the table is still
            // read from the lower position upward.
            if (positionStart > positionEnd) {
                float tempPos = positionStart;
                positionStart = positionEnd;
                positionEnd = tempPos;
            }

            if (positionStart <= ptPos && ptPos <= positionEnd) {
                double dstPtPos = calcFraction(ptPos, positionStart, positionEnd);
                return getGradientValue(gradients.get(gradInd), dstPtPos);
            }
        }

        // no segment contains the position
        return Color.fromArgb(0);
    }

    protected Color interpolate(double ptPos, Color[] colors, float[] positions) {
        // if out of range, let's take the nearest to extremum point
        ptPos = Math.max(0, Math.min(1, ptPos));


        // skip the first element
        for (int ind = positions.length - 1; ind > 0; ind--) {
            Color colorStart = colors[ind - 1];
            Color colorEnd = colors[ind];

            // Offset - position of start 'gradient' color in range [0.0f, 1.0f]
            float positionStart = positions[ind - 1];
            // position of end 'gradient' color in range [0.0f, 1.0f]
            float positionEnd = positions[ind];

            // Colors are swapped along with positions so each color stays tied to its own stop.
            if (positionStart > positionEnd) {
                Color t = colorStart;
                colorStart = colorEnd;
                colorEnd = t;

                float tempPos = positionStart;
                positionStart = positionEnd;
                positionEnd = tempPos;
            }

            if (positionStart <= ptPos && ptPos <= positionEnd) {
                Color c1 = getColorFraction(ptPos, colorEnd, positionStart, positionEnd);
                Color c2 = getInverseColorFraction(ptPos, colorStart, positionStart, positionEnd);
                int a = (c1.getA() & 0xFF) + (c2.getA() & 0xFF);
                int r = (c1.getR() & 0xFF) + (c2.getR() & 0xFF);
                int g = (c1.getG() & 0xFF) + (c2.getG() & 0xFF);
                int b = (c1.getB() & 0xFF) + (c2.getB() & 0xFF);

                // The summed alpha is applied so semi-transparent stops keep their transparency.
                return createColor(a, r, g, b);
            }
        }

        // no segment contains the position
        return Color.fromArgb(0);
    }


    protected Color getColorFraction(double ptPos, Color srcColor, double posStart, double posEnd) {
        double resultFactor = calcFraction(ptPos, posStart, posEnd);
        return getLinearFraction(srcColor, resultFactor);
    }

    protected Color getInverseColorFraction(double ptPos, Color srcColor, double posStart, double posEnd) {
        double resultFactor = 1 - calcFraction(ptPos, posStart, posEnd);
        return getLinearFraction(srcColor, resultFactor);
    }

    protected double calcFraction(double ptPos, double posStart, double posEnd) {
        // Equal start and end positions divide by zero here, giving NaN or infinity.
        return (ptPos - posStart) / (posEnd - posStart);
    }
}
