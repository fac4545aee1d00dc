/*
 * Groups everything the line-cap and dash-cap strokers of one subpath need into one object. It
 * holds the pen's caps, the precomputed global start and end margins, the three output consumers,
 * one margin-delta calculator and the dash-cap alignment. All fields are final and package-private
 * except globalForwardMarginRelPos, which is mutable and starts as null.
 */
package com.aspose.ms.core.System.Drawing.stroke2.caps;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.StrokeParams;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignmentBuilder;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginData;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginDeltaCalculator;

public class CapsStrokerParams {

    final StrokeParams strokeParams;
    final boolean isClosedPath;

    /**
     * Primitive copies taken from the origin pen at construction, so later changes to the pen do
     * not affect them.
     */
    final int startCap;
    final int endCap;

    final MarginData globalStartMargin;
    final MarginData globalEndMargin;

    final PathConsumer startCapOut;
    final PathConsumer endCapOut;
    final PathConsumer dashCapOut;

    /**
     * A single instance serves every stroker that holds these params. Any state it keeps between
     * calls is therefore shared.
     */
    final MarginDeltaCalculator marginDeltaCalculator;

    /**
     * Built with the same dash-cap alignment builder that CapsStrokerOld uses for its dash caps.
     */
    final PathAlignment notCompoundPathAlignment;

    //position of the forward margin relative to the center
    LineSegment.Position globalForwardMarginRelPos = null;

    public CapsStrokerParams(
            StrokeParams strokeParams,
            GraphicsPath originSubPath,
            boolean isClosedSubPath,
            MarginData globalStartMargin,
            MarginData globalEndMargin,
            PathConsumer startCapOut,
            PathConsumer endCapOut,
            PathConsumer dashCapOut) {

        this.strokeParams = strokeParams;
        this.isClosedPath = isClosedSubPath;

        Pen msPen = strokeParams.getStrokePen().getOriginPen();
        startCap = msPen.getStartCap();
        endCap = msPen.getEndCap();

        this.globalStartMargin = globalStartMargin;
        this.globalEndMargin = globalEndMargin;

        this.startCapOut = startCapOut;
        this.endCapOut = endCapOut;
        this.dashCapOut = dashCapOut;

        marginDeltaCalculator = new MarginDeltaCalculator();

        // Built from the stroke pen and the original subpath, not from the adjusted stroke path.
        notCompoundPathAlignment = PathAlignmentBuilder.buildDashCapPathAlignment(strokeParams.getStrokePen(), originSubPath);
    }

}
