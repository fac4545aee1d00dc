/*
 * Provides static 2D geometry helpers on PointF values and plain float or double coordinates:
 * tolerance comparisons, vector lengths and angles, distances, triangle area, bounds and
 * containment, circle and line intersection, quadratic and cubic Bezier evaluation, quadratic
 * roots, stepping along a line, and point transformation. No state is shared between calls, and
 * each method builds any new points it returns. Several methods build on one another: the PointF
 * overloads unpack coordinates and delegate, and calcYCoordOfCurve3Points inverts the curve's x
 * through solveQuadrEquation.
 */
package com.aspose.ms.core.System.Drawing.math;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

public class MathUtils {
    public static final float EPSILON = 1E-4f;

    /**
     * A null point and a coordinate that is NaN or either infinity all count as invalid.
     */
    public static boolean isValidPt(PointF pt) {
        return pt != null
                && !Float.isNaN(pt.getX()) && !Float.isInfinite(pt.getX())
                && !Float.isNaN(pt.getY()) && !Float.isInfinite(pt.getY());

    }

    public static boolean isEqual(PointF pt1, PointF pt2, float eps) {
        return isEqual(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), eps);
    }

    /**
     * Both floats are widened to double before subtracting, so the comparison runs in double
     * precision.
     */
    public static boolean isEqual(float x1, float y1, float x2, float y2, float eps) {
        return isEqual((double)x1, (double)y1, (double)x2, (double)y2, (double)eps);
    }

    /**
     * The test is per axis and inclusive, not Euclidean: with eps 1E-4, (0,0) and (1E-4,-1E-4) are
     * equal even though their distance exceeds eps.
     */
    public static boolean isEqual(double x1, double y1, double x2, double y2, double eps) {
        return Math.abs(x1 - x2) <= eps && Math.abs(y1 - y2) <= eps;
    }

    /**
     * Returns true when the cross product dx1*dy2 - dy1*dx2 is zero or negative, so collinear
     * vectors also count; for (1,0) then (0,1) the product is 1 and the result is false.
     */
    public static boolean isClockWise(float dx1, float dy1, float dx2, float dy2) {
        return (dx1 * dy2 <= dy1 * dx2);
    }
    public static float lengthOfVector(float x, float y) {
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Subtracts the two atan2 headings without normalising, so the result lies in (-2π, 2π); from
     * a=(1,0) to b=(0,1) it gives π/2, and swapping the vectors gives -π/2.
     */
    public static float angleBetweenVectors(float ax, float ay, float bx, float by) {
        return (float)(Math.atan2(by, bx) - Math.atan2(ay, ax));
    }

    public static double distance(float x1, float y1, float x2, float y2) {
        // The difference is taken in float and then widened to double.
        double px = x1 - x2;
        double py = y1 - y2;
        return Math.sqrt(px * px + py * py);
    }

    public static double distance(PointF p1, PointF p2) {
        return distance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    public static PointF getCenter(float x1, float y1, float x2, float y2) {
        return new PointF((x1 + x2) / 2f, (y1 + y2) / 2f);
    }

    public static PointF getCenter(PointF p1, PointF p2) {
        return new PointF((p1.getX() + p2.getX()) / 2f, (p1.getY() + p2.getY()) / 2f);
    }

    //用海伦公式计算三角形面积
    public static double triangleArea(PointF p0, PointF p1, PointF p2)
    {
        // Heron's formula uses the three side lengths and the half perimeter s; for sides 3, 4, 5,
        // s is 6 and the area is sqrt(6*3*2*1) = 6.
        double a = distance(p0, p1);
        double b = distance(p0, p2);
        double c = distance(p1, p2);
        double s = 0.5 * ( a + b + c );
        return Math.sqrt(s * (s - a) * (s - b) * (s - c));
    }


    public static boolean isInTriangle(PointF p0, PointF p1, PointF p2, double x3, double y3) {
        // Builds a closed three-vertex path and relies on java.awt.geom's Shape containment test,
        // so vertex order does not matter.
        java.awt.geom.Path2D.Double tri = new java.awt.geom.Path2D.Double();
        tri.moveTo(p0.getX(), p0.getY());
        tri.lineTo(p1.getX(), p1.getY());
        tri.lineTo(p2.getX(), p2.getY());
        tri.closePath();
        return tri.contains(x3, y3);
    }

    /**
     * The caller precomputes the edge terms, det, and the accepted range minD..maxD, so many
     * points can be tested against one triangle cheaply; p2 is the reference vertex.
     */
    public static boolean isInTriangle(double y23, double x32, double y31, double x13, double det, double minD, double maxD,
                                       PointF p2, double cx3, double cy3) {
        // Vectors
        double dx = cx3 - p2.getX();
        double dy = cy3 - p2.getY();

        // Barycentric coordinates
        double a = y23 * dx + x32 * dy;
        if ((a < minD) || (a > maxD))
            return false;

        double b = y31 * dx + x13 * dy;
        if ((b < minD) || (b > maxD))
            return false;

        // The third weight is derived from det so that the three weights sum to det; all three
        // must fall within minD..maxD.
        double c = det - a - b;
        if ((c < minD) || (c > maxD))
            return false;

        return true;
    }

    public static RectangleF getBoundsOfTriangle(PointF pt1, PointF pt2, PointF pt3)
    {
        float minX = Math.min(pt1.getX(), pt2.getX());
        float maxX = Math.max(pt1.getX(), pt2.getX());
        // The else-if is enough because pt3 cannot lie both below the pair's minimum and above its
        // maximum.
        if (minX > pt3.getX()) {
            minX = pt3.getX();
        } else if (maxX < pt3.getX()) {
            maxX = pt3.getX();
        }
        float minY = Math.min(pt1.getY(), pt2.getY());
        float maxY = Math.max(pt1.getY(), pt2.getY());
        if (minY > pt3.getY()) {
            minY = pt3.getY();
        } else if (maxY < pt3.getY()) {
            maxY = pt3.getY();
        }
        // Example: (0,0), (4,1), (2,3) gives minX 0, maxX 4, minY 0, maxY 3, so the rectangle is
        // (0,0) with width 4 and height 3.
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    // находит пересечение окружности (радиуса r, с центром в cx, cy) с прямой, проходящей через (x1, y1) и (x2, y2)
    // 如果无结果，返回null
    // 否则返回点的数组
    public static PointF[] findCircleWithLineIntersection(
            float r, float cx, float cy, // 圆的半径和位置
            float x1, float y1, float x2, float y2) { // 线的开始和结束坐标

        // The line is infinite through both points, not a segment; shifting to the circle's centre
        // lets the origin-centred formulas apply.
        x1 -= cx; // 更改坐标，因此在 0,0 处有一个圆
        x2 -= cx;
        y1 -= cy;
        y2 -= cy;

        float dx = x2 - x1; // 线的增量
        float dy = y2 - y1;

        float dr2 = dx * dx + dy * dy; // 线的长度平方
        float D = x1 * y2 - x2 * y1; // 决定因素

        float discriminant = r * r * dr2 - D * D; // 判别式

        if (discriminant < 0) { // NO solution at all
            return null;
        }
        float discriminantSq = (float)Math.sqrt(discriminant);
        // 存在解决方案
        float resX1 = (D * dy + (dy < 0 ? -1 : 1) * dx * discriminantSq) / dr2 + cx;
        float resX2 = (D * dy - (dy < 0 ? -1 : 1) * dx * discriminantSq) / dr2 + cx;
        float resY1 = (-D * dx + Math.abs(dy) * discriminantSq) / dr2 + cy;
        float resY2 = (-D * dx - Math.abs(dy) * discriminantSq) / dr2 + cy;
        // An exact zero discriminant, the tangent case, yields a single point; otherwise the array
        // holds two points.
        if (discriminant == 0) { // 一个解决方案
            return new PointF[] {new PointF(resX1, resY1)};
        } else { // 两种解决方案
            return new PointF[] {new PointF(resX1, resY1), new PointF(resX2, resY2)};
        }
    }

    // расчитывает точку данного параметрического уравнения квадратичной кривой Безье
    // 对于二次贝塞尔曲线，功能计算给定参数 (t) 的点
    public static PointF quadBezierPt(float t, float x0, float y0, float x1, float y1, float x2, float y2) {
        // t: from 0 to 1
        float t_minus_1 = 1f - t;
        float t_minuse_1_quad = t_minus_1 * t_minus_1;
        float t_quad = t * t;
        PointF pt = new PointF();
        // Bernstein form: t=0 yields (x0,y0), t=1 yields (x2,y2), and t=0.5 yields the average of
        // the ends and the control point weighted 1:2:1.
        pt.setX(t_minuse_1_quad * x0 + 2 * t * t_minus_1 * x1 + t_quad * x2);
        pt.setY(t_minuse_1_quad * y0 + 2 * t * t_minus_1 * y1 + t_quad * y2);
        return pt;
    }

    // расчитывает точку данного параметрического уравнения кубической кривой Безье
    // 计算给定参数 (t) 的三次贝塞尔曲线点的函数
    public static PointF cubicBezierPt(float t, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // t: from 0 to 1
        float t_minus_1 = 1f - t;
        float t_minuse_1_cub = t_minus_1 * t_minus_1 * t_minus_1;
        float t_cub = t * t * t;
        PointF pt = new PointF();
        // Cubic Bernstein weights 1, 3, 3, 1; the curve passes through (x0,y0) at t=0 and through
        // (x3,y3) at t=1.
        pt.setX(t_minuse_1_cub * x0
                + 3 * t * t_minus_1 * t_minus_1 * x1
                + 3 * t * t * t_minus_1 * x2
                + t_cub * x3);
        pt.setY(t_minuse_1_cub * y0
                + 3 * t * t_minus_1 * t_minus_1 * y1
                + 3 * t * t * t_minus_1 * y2
                + t_cub * y3);
        return pt;
    }

    // 返回数组或 null
    public static double[] solveQuadrEquation(double a, double b, double c) {
        double d = b * b - 4 * a * c;
        if (d < 0) { // 几何上不存在交点
            return null;
        } else if (d == 0) { // 凸起相切
            // A zero discriminant returns one double root. With two roots, the +sqrt root comes
            // first: x²-3x+2 gives {2, 1}.
            return new double[] {-b / (2 * a)};
        } else { // 两个交点
            double dSq = Math.sqrt(d);
            double x1 = (-b + dSq) / (2 * a);
            double x2 = (-b - dSq) / (2 * a);
            return new double[] {x1, x2};
        }
    }

    // distance - расстояние относительно fromPt
    // distance > 0 - расстояние В СТОРОНУ towardsPt
    // distance < 0 - расстояние В ПРОТИВОПОЛОЖНУЮ СТОРОНУ towardsPt
    // distance == 0 - fromPt возвращается
    public static PointF calcPtAlongLine(LineByEquation line, PointF fromPt, PointF towardsPt, float distance) {
        // A vertical line is handled before the slope form because b is 0 there; the sign of
        // distance flips the direction along y.
        if (distance == 0) {
            return new PointF(fromPt.getX(), fromPt.getY());
        } else if (line.isVertical()) {
            if (towardsPt.getY() > fromPt.getY()) {
                return new PointF(fromPt.getX(), fromPt.getY() + distance);
            } else {
                return new PointF(fromPt.getX(), fromPt.getY() - distance);
            }
        }
        // x_i  отстоит на required_dist = D от начальной точки (x_Start, y_Start) и имеет координату x2_i = x_i + dx
        // 标准线方程: a * x + b * y + c = 0
        // 线方程： y = k * x + b
        double lineK = -line.a / line.b;
        double lineB = -line.c / line.b;
        // D^2 = (x_i - x_Start)^2 + (y_i - y_Start)^2
        // D^2 = (x_i - x_Start)^2 + (k * x_i + b - y_Start)^2
        // Or, say, A * x_i^2 + B * x_i + C = 0 (Quadratic equation)
        double quadEqA = lineK * lineK + 1;
        double quadEqB = 2 * lineK * (lineB - fromPt.getY()) - 2 * fromPt.getX();
        double quadEqC = (lineB - fromPt.getY()) * (lineB - fromPt.getY()) + fromPt.getX() * fromPt.getX() - distance * distance;
        double discriminant = quadEqB * quadEqB - 4 * quadEqA * quadEqC;
        double discriminantSquared = Math.sqrt(discriminant);
        double x1 = (-quadEqB + discriminantSquared) / (2 * quadEqA);
        double x2 = (-quadEqB - discriminantSquared) / (2 * quadEqA);

        double x;
        // Of the two candidate x values, the one on the side of towardsPt is picked for positive
        // distance and the other for negative. Example: line y=x, fromPt (0,0), towardsPt (1,1),
        // distance √2 gives roots 1 and -1, so x=1 and y=1.
        if (fromPt.getX() < towardsPt.getX()) {
            if (distance > 0) {
                x = fromPt.getX() < x1 ? x1 : x2;
            } else {
                x = fromPt.getX() < x1 ? x2 : x1;
            }
        } else {
            if (distance > 0) {
                x = fromPt.getX() > x1 ? x1 : x2;
            } else {
                x = fromPt.getX() > x1 ? x2 : x1;
            }
        }
        double y = lineK * x + lineB;
        return new PointF((float)x, (float)y);
    }

    // вычисляет точку кривой безье по двум уравнениям
    // (p1 - точка, p2 - направляет, p3 - точка)
    //函数以参数形式计算二次贝塞尔曲线点 (p1, p2, p3) // t 是 0-1 之间的参数
    public static PointF calcColorCurve3Points(float t, PointF p1, PointF p2, PointF p3) {
        // The same quadratic Bezier as quadBezierPt, with p1 as the start, p2 as the control point
        // and p3 as the end.
        float x = p3.getX() * t * t + 2 * p2.getX() * (1 - t) * t + p1.getX() * (1 - t) * (1 - t);
        float y = p3.getY() * t * t + 2 * p2.getY() * (1 - t) * t + p1.getY() * (1 - t) * (1 - t);
        return new PointF(x, y);
    }

    public static float calcYCoordOfCurve3Points(float x, PointF p1, PointF p2, PointF p3) {
        // translated to values in order to solve quadratic equation (A*t^2 + B*t + C = 0
        float A = p1.getX() - 2 * p2.getX() + p3.getX();
        float B = -2 * p1.getX() + 2 * p2.getX();
        float C = p1.getX() - x;
        double[] res = MathUtils.solveQuadrEquation(A, B, C);
        // With no real root, t stays 0 and the result is p1's y. Example: p1=(0,0), p2=(0,0),
        // p3=(1,1) and x=0.25 give roots ±0.5; the first is 0.5, so y=0.25.
        float t = 0;
        if (res != null) {
            t = (float)res[0];
        }
        return p3.getY() * t * t + 2 * p2.getY() * (1 - t) * t + p1.getY() * (1 - t) * (1 - t);
    }


    //функция рассчитывает точку кубической кривой (Безье)
    // с 4 точками (p1, p21, p22 и p3) в параметрической форме
    // t - это параметр 0-1
    public static PointF calcColorCurve4Points(float t, PointF p1, PointF p21, PointF p22, PointF p3) {
        // Cubic Bezier with p1 and p3 as the ends and p21 and p22 as the control points in that
        // order.
        float x = p3.getX() * t * t * t + 3 * p22.getX() * (1 - t) * t * t +
                3 * p21.getX() * (1 - t) * (1 - t) * t +
                p1.getX() * (1 - t) * (1 - t) * (1 - t);
        float y = p3.getY() * t * t * t + 3 * p22.getY() * (1 - t) * t * t +
                3 * p21.getY() * (1 - t) * (1 - t) * t +
                p1.getY() * (1 - t) * (1 - t) * (1 - t);
        return new PointF(x, y);
    }

    public static float calcYCoordOfCurve4Points(float x, PointF p1, PointF p21, PointF p22, PointF p3) {
        float a = p3.getX();
        float b = p22.getX();
        float c = p21.getX();
        float d = p1.getX();
        // translated to values in order to solve qubic equation Ax^3+Bx^2+Cx+D = 0
        float A = a - 3 * b + 3 * c - d;
        float B = 3 * b - 6 * c + 3 * d;
        float C = 3 * c - 3 * d;
        float D = d - x;
        float t = 0;

        // When the cubic coefficient is zero, no root is sought; t stays 0 and the result is p1's
        // y.
        if (A != 0) {
            Cubic cubic = new Cubic();
            cubic.solve(A, B, C, D);
            t = (float)cubic.x1; // first root
        }
        // The chosen t is fed back into the y half of the same Bernstein form used by
        // calcColorCurve4Points.
        float factor = p3.getY() * t * t * t + 3 * p22.getY() * (1 - t) * t * t +
                3 * p21.getY() * (1 - t) * (1 - t) * t +
                p1.getY() * (1 - t) * (1 - t) * (1 - t);
        return factor;
    }

    // Аналог Matrix.TransformPoint(pt) из C#
    public static PointF transformPoint(PointF pt, Matrix transform) {
        // Untransformed
        float[] srcPts = new float[]{pt.getX(), pt.getY()};
        // After transformation
        float[] dstPts = new float[2];
        // Transformate
        transform.getNativeObject().transform(srcPts, 0, dstPts, 0, 1);
        // Result
        return new PointF(dstPts[0], dstPts[1]);
    }

}
