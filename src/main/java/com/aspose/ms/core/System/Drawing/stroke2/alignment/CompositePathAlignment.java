/*
 * Pairs one general alignment with a list of per-band alignments for compound pens. Every geometry
 * call is forwarded unchanged to the general alignment. Callers that see isComposite return true
 * can fetch the band list and stroke each band separately.
 */
package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.CurveMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.QuadMargin;

import java.util.List;

public class CompositePathAlignment implements PathAlignment {

    private final PathAlignment generalPathAlignment;
    private final List<PathAlignment> compoundPathAlignments;

    public CompositePathAlignment(PathAlignment generalPathAlignment, List<PathAlignment> compoundPathAlignments) {
        this.generalPathAlignment = generalPathAlignment;
        this.compoundPathAlignments = compoundPathAlignments;
    }

    public boolean isComposite() {
        return true;
    }

    /**
     * Returns the list given to the constructor itself, not a copy, so changes made through it are
     * shared with this object.
     */
    public List<PathAlignment> getCompoundAlignments() {
        return this.compoundPathAlignments;
    }

    public boolean isInset() {
        return false;
    }

    @Override
    public LineMargin computeLineOffsets(float dx, float dy) {
        return generalPathAlignment.computeLineOffsets(dx, dy);
    }

    @Override
    public LineMargin computeLineOffsetsReversed(float dx, float dy) {
        return generalPathAlignment.computeLineOffsetsReversed(dx, dy);
    }

    @Override
    public QuadMargin computeQuadOffsets(float[] pts, int off) {
        return generalPathAlignment.computeQuadOffsets(pts, off);
    }

    @Override
    public CurveMargin computeCurveOffsets(float[] pts, int off) {
        return generalPathAlignment.computeCurveOffsets(pts, off);
    }
}
