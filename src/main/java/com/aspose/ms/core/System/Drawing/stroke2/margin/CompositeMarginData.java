package com.aspose.ms.core.System.Drawing.stroke2.margin;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.CompositePathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains composite of margin data.
 */
public class CompositeMarginData extends MarginData {

    /**
     * One entry per compound alignment, in the same order, each sharing this instance's pos and
     * delta objects.
     */
    public List<MarginData> compoundMargins;

    /**
     * ctor
     *
     * @param pathAlignment path alignment.
     * @param pos           position.
     * @param delta         delta values.
     */
    public CompositeMarginData(final CompositePathAlignment pathAlignment, final PointF pos, final PointF delta) {
        super(pathAlignment, pos, delta);

        List<PathAlignment> compoundPathAlignments = pathAlignment.getCompoundAlignments();
        // Sized to the alignment count because exactly one margin is added per compound alignment.
        this.compoundMargins = new ArrayList<MarginData>(compoundPathAlignments.size());
        for (PathAlignment compoundPathAlignment : compoundPathAlignments) {
            // pos and delta are passed by reference, so mutating them later affects every compound
            // margin as well as the parent.
            compoundMargins.add(new MarginData(compoundPathAlignment, pos, delta));
        }
    }

    /**
     * Determines that margin is composite.
     *
     * @return      true if margin is composite.
     */
    public boolean isComposite() {
        return true;
    }

    /**
     * Gets list of margin data.
     *
     * @return  margin data.
     */
    @Override public List<MarginData> getCompoundMargins() {
        return compoundMargins;
    }
}
