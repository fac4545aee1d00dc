/*
 * Wraps a StrokePathConsumer in a filter that maps the points of each moveTo, lineTo, quadTo and
 * curveTo through a 2D affine transform before forwarding them, while close and pathEnd pass
 * through unchanged. The three static factories read the AffineTransform coefficients as floats
 * and pick the cheapest filter that reproduces them: no wrapper, translation only, per-axis scale
 * with or without translation, or a full matrix with or without translation. A null transform, or
 * one that reduces to the identity, returns the given consumer itself, so callers must not assume
 * a new object comes back. Filters hold only final fields and can be chained.
 */
package com.aspose.ms.core.System.Drawing.stroke;

import java.awt.geom.AffineTransform;

final class TransformStrokePathConsumer
{
    /**
     * Maps x' = xx*x + xy*y + xt and y' = yx*x + yy*y + yt, following AffineTransform's m00 m01
     * m02 / m10 m11 m12 layout. The coefficients are cast to float before the exact zero and one
     * tests, so a double coefficient too small to survive the cast counts as zero.
     */
    public static StrokePathConsumer transform(StrokePathConsumer out, AffineTransform t)
    {
        if (t == null)
            return out;

        final float xx = (float)t.getScaleX();
        final float xy = (float)t.getShearX();
        final float xt = (float)t.getTranslateX();
        final float yx = (float)t.getShearY();
        final float yy = (float)t.getScaleY();
        final float yt = (float)t.getTranslateY();

        // No shear means per-axis scales plus translation are enough. Example: scale (2, 3) with
        // translation (5, 0) reaches ScaleFilter, which maps (1, 1) to (7, 3).
        if (xy == 0.0f && yx == 0.0f)
        {
            // Unit scale leaves only the translation, or nothing at all when both offsets are
            // zero.
            if (xx == 1.0f && yy == 1.0f)
            {
                if (xt == 0.0f && yt == 0.0f)
                    return out;

                return new TranslateFilter(out, xt, yt);
            }

            if (xt == 0.0f && yt == 0.0f)
                return new MainScaleFilter(out, xx, yy);

            return new ScaleFilter(out, xx, yy, xt, yt);
        }
        else
        {
            // Any nonzero shear needs the full matrix; the translation-free variant skips two
            // additions per point.
            if (xt == 0.0f && yt == 0.0f)
                return new MainTransformFilter(out, xx, xy, yx, yy);

            return new TransformFilter(out, xx, xy, xt, yx, yy, yt);
        }
    }

    /**
     * Applies only the linear 2x2 part of the transform: the translation is never read, so the
     * result is out itself, a MainScaleFilter or a MainTransformFilter.
     */
    public static StrokePathConsumer mainTransform(StrokePathConsumer out, AffineTransform at)
    {
        if (at == null)
            return out;

        final float Mxx = (float) at.getScaleX();
        final float Mxy = (float) at.getShearX();
        final float Myx = (float) at.getShearY();
        final float Myy = (float) at.getScaleY();

        if (Mxy == 0.0f && Myx == 0.0f)
        {
            return (Mxx == 1.0f && Myy == 1.0f) ? out : new MainScaleFilter(out, Mxx, Myy);
        }

        return new MainTransformFilter(out, Mxx, Mxy, Myx, Myy);
    }

    /**
     * Wraps out in the inverse of the transform's linear 2x2 part; translation is ignored here
     * too.
     */
    public static StrokePathConsumer inverseDeltaTransform(StrokePathConsumer out, AffineTransform t)
    {
        if (t == null)
            return out;

        final float Mxx = (float)t.getScaleX();
        final float Mxy = (float)t.getShearX();
        final float Myx = (float)t.getShearY();
        final float Myy = (float)t.getScaleY();

        if (Mxy == 0.0f && Myx == 0.0f)
        {
            // Without shear, the inverse is the reciprocal of each scale, so scales (2, 4) become
            // (0.5, 0.25).
            return (Mxx == 1.0f && Myy == 1.0f) ? out :
                    new MainScaleFilter(out, 1.0f / Mxx, 1.0f / Myy) ;
        }

        // Standard 2x2 inverse: swap the diagonal, negate the off-diagonal terms and divide all
        // four by the determinant. Example: xx=2, xy=1, yx=0, yy=1 gives det=2 and inverse
        // coefficients 0.5, -0.5, 0, 1, so (3, 1), which is the image of (1, 1), maps back to (1,
        // 1).
        final float det = Mxx * Myy - Mxy * Myx;
        return new MainTransformFilter(out, Myy / det, -Mxy / det, -Myx / det, Mxx / det);
    }

    /**
     * Adds a fixed offset to every point; transform picks it when scale is one on both axes and
     * there is no shear.
     */
    static final class TranslateFilter implements StrokePathConsumer
    {
        private final StrokePathConsumer _result;
        private final float _tx;
        private final float _ty;

        TranslateFilter(StrokePathConsumer out, float tx, float ty)
        {
            _result = out;
            _tx = tx;
            _ty = ty;
        }

        @Override
        public void moveTo(float x0, float y0)
        {
            _result.moveTo(x0 + _tx, y0 + _ty);
        }

        @Override
        public void lineTo(float x1, float y1)
        {
            _result.lineTo(x1 + _tx, y1 + _ty);
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2)
        {
            _result.quadTo(
                    x1 + _tx, y1 + _ty,
                    x2 + _tx, y2 + _ty);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
        {
            _result.curveTo(
                    x1 + _tx, y1 + _ty,
                    x2 + _tx, y2 + _ty,
                    x3 + _tx, y3 + _ty);
        }

        /**
         * close and pathEnd carry no coordinates, so every filter forwards them as they are.
         */
        @Override
        public void close()
        {
            _result.close();
        }

        @Override
        public void pathEnd()
        {
            _result.pathEnd();
        }

        public long getNativeConsumer()
        {
            return 0;
        }
    }

    /**
     * Scales each axis on its own and then adds the offset: x' = x*sx + tx, y' = y*sy + ty.
     */
    static final class ScaleFilter implements StrokePathConsumer
    {
        private final StrokePathConsumer _result;
        private final float _sx;
        private final float _sy;
        private final float _tx;
        private final float _ty;

        ScaleFilter(StrokePathConsumer out, float sx, float sy, float tx, float ty)
        {
            _result = out;
            _sx = sx;
            _sy = sy;
            _tx = tx;
            _ty = ty;
        }

        @Override
        public void moveTo(float x0, float y0)
        {
            _result.moveTo(
                    x0 * _sx + _tx,
                    y0 * _sy + _ty);
        }

        @Override
        public void lineTo(float x1, float y1)
        {
            _result.lineTo(
                    x1 * _sx + _tx,
                    y1 * _sy + _ty);
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2)
        {
            _result.quadTo(
                    x1 * _sx + _tx, y1 * _sy + _ty,
                    x2 * _sx + _tx, y2 * _sy + _ty);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
        {
            _result.curveTo(
                    x1 * _sx + _tx, y1 * _sy + _ty,
                    x2 * _sx + _tx, y2 * _sy + _ty,
                    x3 * _sx + _tx, y3 * _sy + _ty);
        }

        @Override
        public void close()
        {
            _result.close();
        }

        @Override
        public void pathEnd()
        {
            _result.pathEnd();
        }
    }

    /**
     * General affine case. The _mx* fields build x' and the _my* fields build y', with _mxt and
     * _myt as the offsets.
     */
    static final class TransformFilter implements StrokePathConsumer
    {
        private final StrokePathConsumer _result;
        private final float _mxx;
        private final float _mxy;
        private final float _mxt;
        private final float _myx;
        private final float _myy;
        private final float _myt;

        /**
         * Arguments come as the x row and then the y row (xx, xy, xt, yx, yy, yt), unlike
         * MainTransformFilter, which takes no translation.
         */
        TransformFilter(StrokePathConsumer out,
                        float mxx, float mxy, float mxt,
                        float myx, float myy, float myt)
        {
            _result = out;
            _mxx = mxx;
            _mxy = mxy;
            _mxt = mxt;
            _myx = myx;
            _myy = myy;
            _myt = myt;
        }

        @Override
        public void moveTo(float x0, float y0)
        {
            _result.moveTo(
                    x0 * _mxx + y0 * _mxy + _mxt,
                    x0 * _myx + y0 * _myy + _myt);
        }

        @Override
        public void lineTo(float x1, float y1)
        {
            _result.lineTo(
                    x1 * _mxx + y1 * _mxy + _mxt,
                    x1 * _myx + y1 * _myy + _myt);
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2)
        {
            // Transforming only the control and end points is exact, because an affine map of a
            // Bezier curve is the Bezier curve of the mapped control points.
            _result.quadTo(
                    x1 * _mxx + y1 * _mxy + _mxt, x1 * _myx + y1 * _myy + _myt,
                    x2 * _mxx + y2 * _mxy + _mxt, x2 * _myx + y2 * _myy + _myt);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
        {
            _result.curveTo(
                    x1 * _mxx + y1 * _mxy + _mxt, x1 * _myx + y1 * _myy + _myt,
                    x2 * _mxx + y2 * _mxy + _mxt, x2 * _myx + y2 * _myy + _myt,
                    x3 * _mxx + y3 * _mxy + _mxt, x3 * _myx + y3 * _myy + _myt);
        }

        @Override
        public void close()
        {
            _result.close();
        }

        @Override
        public void pathEnd()
        {
            _result.pathEnd();
        }

        public long getNativeConsumer()
        {
            return 0;
        }
    }

    /**
     * Linear 2x2 map without translation: _m00 and _m01 produce x', and _m10 and _m11 produce y'.
     * mainTransform and inverseDeltaTransform both use it, and inverseDeltaTransform passes
     * coefficients that are already inverted.
     */
    static final class MainTransformFilter implements StrokePathConsumer
    {
        private final StrokePathConsumer _result;
        private final float _m00;
        private final float _m01;
        private final float _m10;
        private final float _m11;

        MainTransformFilter(StrokePathConsumer out,
                            float xx, float xy,
                            float yx, float yy)
        {
            _result = out;
            _m00 = xx;
            _m01 = xy;
            _m10 = yx;
            _m11 = yy;
        }

        @Override
        public void moveTo(float x0, float y0)
        {
            _result.moveTo(
                    x0 * _m00 + y0 * _m01,
                    x0 * _m10 + y0 * _m11);
        }

        @Override
        public void lineTo(float x1, float y1)
        {
            _result.lineTo(
                    x1 * _m00 + y1 * _m01,
                    x1 * _m10 + y1 * _m11);
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2)
        {
            _result.quadTo(
                    x1 * _m00 + y1 * _m01, x1 * _m10 + y1 * _m11,
                    x2 * _m00 + y2 * _m01, x2 * _m10 + y2 * _m11);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
        {
            _result.curveTo(
                    x1 * _m00 + y1 * _m01, x1 * _m10 + y1 * _m11,
                    x2 * _m00 + y2 * _m01, x2 * _m10 + y2 * _m11,
                    x3 * _m00 + y3 * _m01, x3 * _m10 + y3 * _m11);
        }


        @Override
        public void close()
        {
            _result.close();
        }

        @Override
        public void pathEnd()
        {
            _result.pathEnd();
        }
    }

    /**
     * Per-axis scale without offset. Its fields are named differently from the other filters but
     * play the same role as ScaleFilter's _sx and _sy.
     */
    static final class MainScaleFilter implements StrokePathConsumer
    {
        private final float sx;
        private final float sy;
        private final StrokePathConsumer out;

        public MainScaleFilter(StrokePathConsumer out, float Mxx, float Myy)
        {
            this.sx = Mxx;
            this.sy = Myy;
            this.out = out;
        }

        @Override
        public void moveTo(float x0, float y0)
        {
            out.moveTo(x0 * sx, y0 * sy);
        }

        @Override
        public void lineTo(float x1, float y1)
        {
            out.lineTo(x1 * sx, y1 * sy);
        }

        @Override
        public void quadTo(float x1, float y1, float x2, float y2)
        {
            out.quadTo(x1 * sx, y1 * sy,
                    x2 * sx, y2 * sy);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3)
        {
            out.curveTo(
                    x1 * sx, y1 * sy,
                    x2 * sx, y2 * sy,
                    x3 * sx, y3 * sy);
        }

        @Override
        public void close()
        {
            out.close();
        }

        @Override
        public void pathEnd()
        {
            out.pathEnd();
        }
    }

}
