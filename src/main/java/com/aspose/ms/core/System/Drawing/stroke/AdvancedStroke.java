package com.aspose.ms.core.System.Drawing.stroke;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Arrays;

/**
 * Stroke that validates its pen attributes up front and delegates outlining to StrokeRenderer
 * using the pen transform.
 */
public class AdvancedStroke implements Stroke {

    public static final float PenUnits = 1f / 100f;
    public static final int MinPenUnits = 100;
    /**
     * Integer cast truncates 100 * 0.2f to 20.
     */
    public static final int MinPenUnitsAA = (int)(MinPenUnits * 0.2f);
    public static final float MinPenSizeAA = 0.19999999F;
    /**
     * Roughly the square of MinPenSizeAA.
     */
    public static final double MinPenSizeAASquared = 0.03999999538064003;
    public static final double MinPenSizeSquared = 1.000000001;
    public static final double MinPenSizeNorm = 1.5;
    /**
     * Square of MinPenSizeNorm, 1.5 * 1.5.
     */
    public static final double MinPenSizeSquaredNorm = 2.25;

    public static final int JOIN_MITER = 0;
    public static final int JOIN_ROUND = 1;
    public static final int JOIN_BEVEL = 2;
    public static final int CAP_BUTT = 0;
    public static final int CAP_ROUND = 1;
    public static final int CAP_SQUARE = 2;
    private final float width;
    private final int join;
    private final int startCap;
    private final int endCap;
    private final float miterlimit;
    private float[] dash;
    private final float dash_phase;
    /**
     * Not final, since createStrokedShape may reset it to CAP_BUTT on first use.
     */
    private int dashCap;
    // Graphics whose transform scale decides whether dash caps are kept.
    private Graphics g;
    private AffineTransform _penTransform;
    private AffineTransform _outputTransform;
    private final int _penFit;

    /**
     * Constructs a new <code>AdvancedStroke</code> with the specified
     * attributes and no dash cap.
     *
     * @param width      the width of this <code>AdvancedStroke</code>; must not be negative
     * @param startCap   the decoration of the start of a line
     * @param endCap     the decoration of the end of a line
     * @param join       the decoration applied at the intersection of two segments
     * @param miterlimit the miter limit
     * @param dash       the array representing the dashing pattern
     * @param phase      the offset to start the dashing pattern
     * @param penTransform the pen transform
     * @param tr         the output transform
     * @param penFit     the pen fit value
     */
    public AdvancedStroke(final float width, final int startCap, final int endCap, final int join, final float miterlimit, final float[] dash, final float phase, AffineTransform penTransform, AffineTransform tr, final int penFit) {
        // Dash cap 0 is CAP_BUTT, and with no Graphics the width check in createStrokedShape is
        // skipped.
        this(width, startCap, endCap, join, miterlimit, dash, phase, 0, penTransform, tr, penFit, null);
    }

    /**
     * Constructs a new <code>AdvancedStroke</code> with the specified
     * attributes.
     *
     * @param width      the width of this <code>AdvancedStroke</code>
     * @param startCap   the decoration of the start of a line
     * @param endCap     the decoration of the end of a line
     * @param join       the decoration applied at the intersection of two segments
     * @param miterlimit the miter limit
     * @param dash       the array representing the dashing pattern
     * @param phase      the offset to start the dashing pattern
     * @param dashCap    the decoration of the ends of the dash pattern
     * @param penTransform the pen transform
     * @param tr         the output transform
     * @param penFit     the pen fit value
     * @param g          the graphics whose transform is checked before applying dash caps
     * @throws ArgumentException if <code>width</code> is negative
     * @throws ArgumentException if a cap or the dash cap is not a supported value
     * @throws ArgumentException if <code>join</code> is
     *                                  <code>JOIN_MITER</code> and
     *                                  <code>miterlimit</code> is less
     *                                  than <code>1.0f</code>
     * @throws ArgumentException if <code>join</code> is not
     *                                  either <code>JOIN_ROUND</code>,
     *                                  <code>JOIN_BEVEL</code> or
     *                                  <code>JOIN_MITER</code>
     * @throws ArgumentException if <code>dash</code> is not
     *                                  <code>null</code> and has a negative
     *                                  length, all lengths zero or a negative phase
     */
    public AdvancedStroke(final float width, final int startCap, final int endCap, final int join, final float miterlimit, final float[] dash, final float phase, final int dashCap, AffineTransform penTransform, AffineTransform tr, final int penFit, Graphics g) {
        if (width < 0.0f) {
            throw new ArgumentException("negative width", "width");
        }
        // Caps 3, 16 through 20, 240 and 0xFF are accepted as well as the three named ones.
        this.validateCap(startCap);
        this.validateCap(endCap);
        this.validateDashCap(dashCap);
        if (join == JOIN_MITER) {
            if (miterlimit < 1.0f) {
                throw new ArgumentException("miter limit < 1", "miterlimit");
            }
        } else if (join != JOIN_ROUND && join != JOIN_BEVEL) {
            throw new ArgumentException("illegal line join value");
        }
        // The phase and dash lengths are checked only when a pattern is given; an empty array
        // counts as all zero and is rejected.
        if (dash != null) {
            if (phase < 0.0f) {
                throw new ArgumentException("negative dash phase");
            }
            boolean allzero = true;
            for (int i = 0; i < dash.length; i++) {
                final float d = dash[i];
                if (d > 0.0) {
                    allzero = false;
                } else if (d < 0.0) {
                    throw new ArgumentException("negative dash length");
                }
            }
            if (allzero) {
                throw new ArgumentException("dash lengths all zero");
            }
        }
        this.width = width;
        this.startCap = startCap;
        this.endCap = endCap;
        this.join = join;
        this.miterlimit = miterlimit;
        this.dashCap = dashCap;
        this.g = g;
        if (dash != null) {
            // The pattern is cloned so later changes to the caller's array cannot alter this
            // stroke.
            this.dash = dash.clone();
        }
        // A pattern of fewer than two entries has no gaps, so the dash cap is forced to butt.
        if (dash == null || dash.length < 2) {
            this.dashCap = CAP_BUTT;
        }
        this.dash_phase = phase;
        _penTransform = penTransform;
        _outputTransform = tr;
        _penFit = penFit;
    }

    /**
     * Constructs a new solid <code>AdvancedStroke</code> with the specified
     * attributes.
     *
     * @param width      the width of this <code>AdvancedStroke</code>
     * @param startCap   the decoration of the start of a line
     * @param endCap     the decoration of the end of a line
     * @param join       the decoration applied at the intersection of two segments
     * @param miterlimit the miter limit of the
     *                   <code>AdvancedStroke</code>
     */
    public AdvancedStroke(final float width, final int startCap, final int endCap, final int join, final float miterlimit) {
        this(width, startCap, endCap, join, miterlimit, null, 0.0f, null, null, 0);
    }

    /**
     * Constructs a new solid <code>AdvancedStroke</code> with the specified
     * attributes and a miter limit of <code>10.0f</code>.
     *
     * @param width    the width of this <code>AdvancedStroke</code>
     * @param startCap the decoration of the start of a line
     * @param endCap   the decoration of the end of a line
     * @param join     the decoration applied at the intersection of two segments
     */
    public AdvancedStroke(final float width, final int startCap, final int endCap, final int join) {
        this(width, startCap, endCap, join, 10.0f, null, 0.0f, null, null, 0);
    }

    /**
     * Constructs a new solid <code>AdvancedStroke</code> of the given width
     * with square caps, miter joins and a miter limit of <code>10.0f</code>.
     *
     * @param width the width of the <code>AdvancedStroke</code>
     */
    public AdvancedStroke(final float width) {
        this(width, CAP_SQUARE, CAP_SQUARE, JOIN_MITER, 10.0f, null, 0.0f, null, null, 0);
    }

    /**
     * Constructs a new solid <code>AdvancedStroke</code> of width <code>1.0f</code> with square caps, miter joins and a miter limit of <code>10.0f</code>.
     */
    public AdvancedStroke() {
        this(1.0f, CAP_SQUARE, CAP_SQUARE, JOIN_MITER, 10.0f, null, 0.0f, null, null, 0);
    }

    private void validateCap(final int cap) {
        if (cap == CAP_BUTT || cap == CAP_SQUARE || cap == CAP_ROUND
                || cap == 3
                || cap == 20
                || cap == 19
                || cap == 17
                || cap == 18
                || cap == 16
                || cap == 240
                || cap == 0xFF) {
            return;
        }
        throw new ArgumentException("illegal cap value");
    }

    private void validateDashCap(final int dcap) {
        // Only butt, square and 3 are accepted for dash caps; CAP_ROUND is rejected here.
        if (dcap == CAP_BUTT || dcap == CAP_SQUARE || dcap == 3) {
            return;
        }
        throw new ArgumentException("illegal dashcap value");
    }

    @Override
    public Shape createStrokedShape(final Shape p) {
        // Dash caps are dropped without a real dash pattern or when the
        // scaled pen is thinner than 2 units.
        if (dashCap != CAP_BUTT) {
            if (dash == null || dash.length < 2) {
                dashCap = CAP_BUTT;
            } else {
                // The scaling coefficients come from the graphics transform, so a width of 1.5 at
                // scale 1 is under 2 units and drops the cap. Without a Graphics the cap is kept.
                if (g != null) {
                    final float[] coeff = MatrixUtil.getOriginalScalingCoeff(g.getTransform());
                    if (width * coeff[0] < 2 || width * coeff[1] < 2) {
                        dashCap = CAP_BUTT;
                    }
                }
            }
        }

        // Uses the pen transform, not the output transform.
        Shape sr = new StrokeRenderer().createStrokedShape(p, getPenTransform(), width, startCap, endCap, join, miterlimit, dash, dash_phase, dashCap);

        // Dashes with caps can overlap, so every subpath is unioned into one Area to avoid
        // overlaps in the filled result. This is done only when the renderer returned a
        // GeneralPath.
        if (dash != null && dash.length > 1 && dashCap != CAP_BUTT && sr instanceof GeneralPath) {
            final GraphicsPath gp = GraphicsPathConverter.nativeToGraphics(sr);
            final GraphicsPath[] gps = gp.splitIntoSubpathes(false);
            final Area shape = new Area();
            for (final GraphicsPath p1 : gps) {
                shape.add(new Area(GraphicsPathConverter.tryExtendedToNative(p1.getNativeObject())));
            }
            sr = shape;
        }

        return sr;
    }

    /**
     * Returns the line width.
     *
     * @return the line width of this <code>AdvancedStroke</code>.
     */
    public float getLineWidth() {
        return width;
    }

    /**
     * Returns the end cap style.
     *
     * @return the end cap style of this <code>AdvancedStroke</code> as one of
     * the static <code>int</code> values that define possible end cap
     * styles.
     */
    public int getEndCap() {
        return endCap;
    }

    /**
     * Returns the line join style.
     *
     * @return the line join style of the <code>AdvancedStroke</code> as one
     * of the static <code>int</code> values that define possible line
     * join styles.
     */
    public int getLineJoin() {
        return join;
    }

    /**
     * Returns the limit of miter joins.
     *
     * @return the limit of miter joins of the <code>AdvancedStroke</code>.
     */
    public float getMiterLimit() {
        return miterlimit;
    }

    /**
     * Returns a copy of the array representing the lengths of the dash segments.
     *
     * @return the dash segments of the <code>AdvancedStroke</code>, or <code>null</code> if there are none.
     */
    public float[] getDashArray() {
        if (dash == null) {
            return null;
        }

        return dash.clone();

    }

    /**
     * Returns the current dash phase.
     * The dash phase is a float value specifying
     * the offset to start the dashing pattern.
     *
     * @return the dash phase as a <code>float</code> value.
     */
    public float getDashPhase() {
        return dash_phase;
    }

    /**
     * Returns the end cap of the dash segments.
     *
     * @return the dash cap of this <code>AdvancedStroke</code>.
     */
    public int getDashCap() {
        return dashCap;
    }

    /**
     * Returns the hashcode for this stroke.
     *
     * @return a hash code for this stroke.
     */
    @Override
    public int hashCode() {
        // endCap is left out of the hash, matching equals; dash_phase counts only when there is a
        // pattern.
        int hash = Float.floatToIntBits(width);
        hash = hash * 31 + join;
        hash = hash * 31 + startCap;
        hash = hash * 31 + dashCap;
        hash = hash * 31 + Float.floatToIntBits(miterlimit);
        if (dash != null) {
            hash = hash * 31 + Float.floatToIntBits(dash_phase);
            for (int i = 0; i < dash.length; i++) {
                hash = hash * 31 + Float.floatToIntBits(dash[i]);
            }
        }
        return hash;
    }

    /**
     * Returns true if this AdvancedStroke has the same width, join,
     * start cap, miter limit, dash cap and dash pattern as the given argument.
     *
     * @return <code>true</code> if those attributes match
     * the <code>obj</code> argument;
     * <code>false</code> otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        // endCap, pen transform, output transform and the Graphics are not compared, so strokes
        // that differ only in those are equal.
        if (!(obj instanceof AdvancedStroke)) {
            return false;
        }

        final AdvancedStroke bs = (AdvancedStroke) obj;

        if (width != bs.width) {
            return false;
        }
        if (join != bs.join) {
            return false;
        }
        if (startCap != bs.startCap) {
            return false;
        }
        if (miterlimit != bs.miterlimit) {
            return false;
        }
        if (dashCap != bs.dashCap) {
            return false;
        }
        if (dash != null) {
            // The phase matters only when a pattern is present.
            if (dash_phase != bs.dash_phase) {
                return false;
            }
            if (!Arrays.equals(dash, bs.dash)) {
                return false;
            }
        } else if (bs.dash != null) {
            return false;
        }

        return true;
    }

    public AffineTransform getPenTransform() {
        return _penTransform;
    }

    public void setPenTransform(AffineTransform value) {
        _penTransform = value;
    }

    public AffineTransform getOutputTransform() {
        return _outputTransform;
    }

    public void setOutputTransform(AffineTransform value) {
        _outputTransform = value;
    }
}
