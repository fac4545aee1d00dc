/*
 * Contract for turning segment directions into stroke edge offsets, with one method each for line,
 * quadratic and cubic segments; composite alignments also expose per-band alignments through
 * getCompoundAlignments.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.CurveMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.QuadMargin;

import java.util.List;

public interface PathAlignment {

    boolean isComposite();

    List<PathAlignment> getCompoundAlignments();

    boolean isInset();

    LineMargin computeLineOffsets(float dx, float dy);

    LineMargin computeLineOffsetsReversed(float dx, float dy);

    QuadMargin computeQuadOffsets(float[] pts, int off);

    CurveMargin computeCurveOffsets(float[] pts, int off);
}
