package com.aspose.ms.core.System.Drawing.math;

import com.aspose.ms.System.Drawing.PointF;

import java.awt.geom.AffineTransform;

// 椭圆（圆）方程 (a * x^2 + b * x * y + c * y^2 = f)

public class TransformedEllipseEquation {
    public float a, b, c, f;

    public static TransformedEllipseEquation build(float radius, AffineTransform at) {
        // A null transform is treated as the identity.
        if (at == null) {
            at = new AffineTransform(); // Identity by default
        }
        return build(radius, (float) at.getScaleX(), (float) at.getShearX(), (float) at.getShearY(), (float) at.getScaleY());
    }

    public static TransformedEllipseEquation build(float radius,
                                                   float scaleX, float shearX, float shearY, float scaleY) {
        float a1 = scaleX;
        float b1 = shearX;
        float c1 = shearY;
        float d1 = scaleY;

        // Собственные компоненты трансформации
        float A = a1 * a1 + b1 * b1;
        float B = a1 * c1 + b1 * d1;
        float C = c1 * a1 + d1 * b1;
        float D = c1 * c1 + d1 * d1;
        float DET = (A * D - B * C);

        TransformedEllipseEquation eq = new TransformedEllipseEquation();
        // Simply coefficients
        eq.a = D;
        eq.b = -C - B;
        eq.c = A;
        // For the identity transform this gives a = c = 1, b = 0 and f = r², which is the plain
        // circle x² + y² = r².
        eq.f = radius * radius * DET;

        return eq;
    }

    public float[] computeIntersectionsOfTangentLinesParallelToLine(float deltaX, float deltaY) {
        if (deltaX == 0) {
            // A vertical direction leads to this closed form. It divides by b, so an axis-aligned
            // ellipse where b is 0 takes its limit, where x1 is -sqrt(f / a) for either sign of b.
            if (b == 0) {
                float x1 = -(float) Math.sqrt(f / a);
                return new float[] {x1, 0, -x1, 0};
            }
            float y1 = b * (float) Math.sqrt(f / (4 * a * c * c - b * b * c));
            float x1 = -2 * c * y1 / b;
            return new float[] {x1, y1, -x1, -y1};
        } else {
            float K = deltaY / deltaX;
            // M is the x/y ratio where the tangent slope equals K. The two returned points are
            // symmetric about the origin because the ellipse is centred there.
            float M = -(2 * c * K + b) / (2 * a + b * K);
            float y1 = (float) Math.sqrt(f / (a * M * M + b * M + c));
            float x1 = M * y1;
            return new float[] {x1, y1, -x1, -y1};
        }
    }

    // computes the intersection points of the ellipse with the given line, or null if there are none
    public PointF[] computeIntersectionsWithLine(LineByEquation line) {
        // 标准线方程 (A*x + B*y + C = 0)
        // если линия горизонтальная или вертикальная - используем упрощенную формулу расчета
        if (line.isHorizontal()) {
            return computeIntersectionsWithHorizontalLine(line);
        } else if (line.isVertical()) {
            return computeIntersectionsWithVerticalLine(line);
        }

        // приравняем по формулам и получим (M * y^2 + N * y + K = 0)
        float M = (a * line.b * line.b - b * line.a * line.b + c * line.a * line.a);
        float N = (2 * a * line.b * line.c - b * line.a * line.c);
        float K = (a * line.c * line.c - f * line.a * line.a);
        float D = N * N - 4 * M * K;
        // нет решений, линия проходит мимо круга
        if (D < 0) {
            return null;
        }
        float sqrtD = (float)Math.sqrt(D);
        float y1 = (-N + sqrtD) / (2 * M);
        float x1 = (-line.b * y1 - line.c) / line.a;
        float y2 = (-N - sqrtD) / (2 * M);
        float x2 = (-line.b * y2 - line.c) / line.a;
        return new PointF[] {new PointF(x1, y1), new PointF(x2, y2)};
    }

    // 水平线 (y = CONST) 的特殊情况
    private PointF[] computeIntersectionsWithHorizontalLine(LineByEquation line) {
        // The line must be horizontal here, so line.b is nonzero.
        float y = -line.c / line.b;
        // (M * x^2 + N * x + K = 0)
        float M = a;
        float N = b * y;
        float K = c * (y * y) - f;
        float D = N * N - 4 * M * K;
        if (D < 0) { // 没有解，直线离中心太远
            return null;
        }
        float sqrtD = (float)Math.sqrt(D);
        float x1 = (-N + sqrtD) / (2 * M);
        float x2 = (-N - sqrtD) / (2 * M);
        return new PointF[] {new PointF(x1, y), new PointF(x2, y)};
    }

    // 垂直线 (x = CONST) 的特殊情况
    private PointF[] computeIntersectionsWithVerticalLine(LineByEquation line) {
        // The line must be vertical here, so line.a is nonzero.
        float x = -line.c / line.a;
        // (M * y^2 + N * y + K = 0)
        float M = c;
        float N = b * x;
        float K = a * (x * x) - f;
        float D = N * N - 4 * M * K;
        if (D < 0) { // 没有解，直线离中心太远
            return null;
        }
        float sqrtD = (float)Math.sqrt(D);
        float y1 = (-N + sqrtD) / (2 * M);
        float y2 = (-N - sqrtD) / (2 * M);
        return new PointF[] {new PointF(x, y1), new PointF(x, y2)};
    }
}
