/*
 * Gives path-gradient algorithms the brush's blend as parallel factor and position arrays, plus
 * helpers that turn a point's 0..1 position into a color. calcFraction interpolates the blend
 * factor within one segment, and the color-fraction helpers scale every channel by that factor or
 * by its complement. initGradientTable precomputes one color table per blend segment between the
 * center color and the first surround color. blendForOneSurroundColor then takes that list and
 * looks a position up in it.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.calc;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.patch.PathGradientPatch;
import com.aspose.ms.core.System.Drawing.gradient.Blender;
import com.aspose.ms.core.System.Drawing.gradient.GradientBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains base methods used to calculate pixel value based on blend.
 *
 * @param <T> Type of subtask.
 */
public abstract class BaseBlendAlgo<T extends PathGradientPatch> extends BaseAlgo<T> {

    protected float[] factors;
    protected float[] positions;

    /**
     * The blend arrays are fetched once at construction; later code reads factors[i] alongside
     * positions[i] at the same index.
     */
    protected BaseBlendAlgo(PathGradientBrush brush) {
        super(brush);
        factors = brush.getBlend().getFactors();
        positions = brush.getBlend().getPositions();
    }

    protected Color getColorFraction(double ptPos, Color srcColor, double posStart, double posEnd, double factorStart, double factorEnd) {
        double resultFactor = calcFraction(ptPos, posStart, posEnd, factorStart, factorEnd);
        // Alpha is scaled along with the color channels, and getLinearFraction clamps each result
        // to 0..255.
        return getLinearFraction(srcColor, resultFactor);
    }

    protected Color getInverseColorFraction(double ptPos, Color srcColor, double posStart, double posEnd, double factorStart, double factorEnd) {
        double resultFactor = 1 - calcFraction(ptPos, posStart, posEnd, factorStart, factorEnd);
        return getLinearFraction(srcColor, resultFactor);
    }

    /**
     * Linear interpolation of the factor across [posStart, posEnd], and both branches give the
     * same value. Example: ptPos 0.25 in [0, 0.5] with factors running 1 to 0 gives 0.5. Equal
     * start and end positions divide by zero.
     */
    protected double calcFraction(double ptPos, double posStart, double posEnd, double factorStart, double factorEnd) {
        double resultFactor;
        if (factorStart <= factorEnd) {
            double ptPosPercents = (ptPos - posStart) / (posEnd - posStart);
            resultFactor = factorStart + ptPosPercents * (factorEnd - factorStart);
        } else {
            double ptPosPercents = 1 - (ptPos - posStart) / (posEnd - posStart);
            resultFactor = factorEnd + ptPosPercents * (factorStart - factorEnd);
        }
        return resultFactor;
    }

    protected List<Color[]> initGradientTable() {
        // precalculate one gradient table per blend segment, for one surround color

        // calc max gradient color table sizes
        int totalGradientTableSize = GRADIENT_COUNT;

        Color c1 = brush.getCenterColor();
        // Only the first surround color is used, so these tables describe a single
        // center-to-surround pair.
        Color c2 = brush.getSurroundColors()[0];

        List<Color[]> gradients = new ArrayList<Color[]>(positions.length - 1);
        for (int i = 0; i < positions.length - 1; i++) {
            float posStart = positions[i];
            float posEnd = positions[i + 1];
            float factorStart = factors[i];
            float factorEnd = factors[i + 1];
            Color begin = Blender.blend(c1, c2, factorStart, 1 - factorStart);
            Color end = Blender.blend(c1, c2, factorEnd, 1 - factorEnd);

            // Table size follows segment length: a segment of 0.25 gets ceil(0.25 * 256) = 64
            // entries, so the whole 0..1 range totals about GRADIENT_COUNT.
            int gradientTableSize = (int) Math.ceil(Math.abs(posEnd - posStart) * totalGradientTableSize);
            GradientBuilder gradientBuilder = new GradientBuilder(gradientTableSize);
            Color[] grads = gradientBuilder.buildGradient(begin, end);
            // gradients.get(i) belongs to the segment between positions[i] and positions[i + 1];
            // blendForOneSurroundColor depends on this indexing.
            gradients.add(grads);
        }

        return gradients;
    }


    protected Color blendForOneSurroundColor(List<Color[]> gradients, double ptPos) {
        // if out of range, let's take the nearest to extremum point
        ptPos = Math.max(0, Math.min(1, ptPos));

        // Segments are scanned from the last one, so a position on a shared boundary resolves in
        // the later segment. Example: with positions {0, 0.5, 1}, ptPos 0.5 first matches [0.5,
        // 1], giving relative position 0 and the first entry of gradients.get(1).
        for (int ind = positions.length - 1; ind > 0; ind--) {
            // Offset - position of start 'gradient' color in range [0.0f, 1.0f]
            float posStart = positions[ind - 1];
            // position of end 'gradient' color in range [0.0f, 1.0f]
            float posEnd = positions[ind];
            if (posStart <= ptPos && ptPos <= posEnd) {
                double relativePos = (ptPos - posStart) / (posEnd - posStart);
                // getGradientValue rounds relativePos * (length - 1) to pick a table entry.
                return getGradientValue(gradients.get(ind - 1), relativePos);
            }

            // Descending pairs are measured from posStart: posStart 1, posEnd 0.5 and ptPos 0.75
            // give (1 - 0.75) / 0.5 = 0.5.
            if (posEnd <= ptPos && ptPos <= posStart) {
                double relativePos = (posStart - ptPos) / (posStart - posEnd);
                return getGradientValue(gradients.get(ind - 1), relativePos);
            }
        }

        // no segment contains the position
        return Color.fromArgb(0);
    }

}
