/*
 * Fits a bilinear map that sends four source corners to four destination corners: each output
 * coordinate is a + b*x*y + c*x + d*y. The coefficients are solved once at construction by
 * Warper.solve and stored in m_mtx. Corners come as eight values, x0, y0 through x3, y3, and the
 * rectangle helpers list rectangle corners as (x1, y1), (x2, y1), (x2, y2), (x1, y2). transform
 * then applies the stored coefficients to a point.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.PointF;

public final class WarpBilinear {

    // Arbitrary quadrangle transformations
    private final double[][] m_mtx = {{0, 0}, {0, 0}, {0, 0}, {0, 0}};
    /**
     * Set from the result of Warper.solve. It stays false, and m_mtx keeps its zeros, when the
     * system is singular, for example when two source corners coincide.
     */
    private boolean m_valid = false;

    private WarpBilinear() {
    }

    public WarpBilinear(double[] src, double[] dst) {
        quad_to_quad(src, dst);
    }

    private WarpBilinear(double x1, double y1, double x2, double y2, double[] quad) {
        rect_to_quad(x1, y1, x2, y2, quad);
    }

    public WarpBilinear(float x1, float y1, float x2, float y2, float[] quad) {
        // Only the first eight values of quad are read.
        this(x1, y1, x2, y2, new double[]{quad[0], quad[1], quad[2], quad[3], quad[4], quad[5], quad[6], quad[7]});
    }

    // Arbitrary to arbitrary quadrangle transformation
    protected void quad_to_quad(double[] src, double[] dst) {
        double[][] left = {{0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        double[][] right = {{0, 0}, {0, 0}, {0, 0}, {0, 0}};
        int i;
        for (i = 0; i < 4; i++) {
            int ix = i * 2;
            int iy = ix + 1;
            // Row i states that source corner i maps to destination corner i; both target
            // coordinates are solved at once as two right-hand columns.
            left[i][0] = 1.0;
            left[i][1] = src[ix] * src[iy];
            left[i][2] = src[ix];
            left[i][3] = src[iy];
            right[i][0] = dst[ix];
            right[i][1] = dst[iy];
        }
        m_valid = Warper.solve(4, 2, left, right, m_mtx);
    }

    // Map a rectangle to a quadrangle
    protected void rect_to_quad(double x1, double y1, double x2, double y2, double[] quad) {
        double[] src = new double[8];
        src[0] = src[6] = x1;
        src[2] = src[4] = x2;
        src[1] = src[3] = y1;
        src[5] = src[7] = y2;
        quad_to_quad(src, quad);
    }

    // Map a quadrangle to a rectangle
    protected void quad_to_rect(double[] quad, double x1, double y1, double x2, double y2) {
        double[] dst = new double[8];
        dst[0] = dst[6] = x1;
        dst[2] = dst[4] = x2;
        dst[1] = dst[3] = y1;
        dst[5] = dst[7] = y2;
        quad_to_quad(quad, dst);
    }

    protected boolean is_valid() {
        return m_valid;
    }

    // Map one point in place
    protected void transform(double[] x, double[] y) {
        // Both inputs are read before x[0] is overwritten, because the y formula still needs the
        // original x.
        double tx = x[0];
        double ty = y[0];
        double xy = tx * ty;
        x[0] = m_mtx[0][0] + m_mtx[1][0] * xy + m_mtx[2][0] * tx + m_mtx[3][0] * ty;
        y[0] = m_mtx[0][1] + m_mtx[1][1] * xy + m_mtx[2][1] * tx + m_mtx[3][1] * ty;
    }

    public PointF transform(PointF p) {
        // One-element arrays carry the coordinates into and out of the in-place overload.
        double[] retX = new double[]{p.getX()};
        double[] retY = new double[]{p.getY()};
        transform(retX, retY);
        return new PointF((float) retX[0], (float) retY[0]);
    }
}
