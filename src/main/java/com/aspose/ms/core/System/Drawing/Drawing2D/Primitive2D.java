/*
 * Static geometry helpers on PointF with no shared state. They build a point from an angle and a
 * length, measure segments and polylines, and find segment angles. They also test whether three
 * points are collinear or a point lies on a segment within a tolerance, order two points, put the
 * four corners of a parallelogram in a fixed order, and intersect lines. The tests build on each
 * other: belongToLine compares orientations from lineAnglePI2, belongToSection relies on linelen,
 * and hasIntersections combines calcIntersectPoint with belongToSection.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.PointF;

import java.util.ArrayList;
import java.util.LinkedList;

public class Primitive2D {

    // Decomposition of vector length into points
    public static PointF endOfLine(PointF start, double angleInRadians, double length) {
        // The four axis angles are matched exactly and handled without trigonometry, so the
        // unchanged coordinate is copied as is; Math.cos(Math.PI / 2) is not exactly zero in
        // double and would shift it slightly. For example, start (1, 1) with angle PI/2 and length
        // 2 gives (1, 3).
        if (angleInRadians == 0) return new PointF((float) (start.getX() + length), start.getY());
        if (angleInRadians == Math.PI) return new PointF((float) (start.getX() - length), start.getY());
        if (angleInRadians == Math.PI / 2)  return new PointF(start.getX(),  (float) (start.getY() + length));
        if (angleInRadians == -Math.PI / 2)  return new PointF(start.getX(),  (float) (start.getY() - length));

        // Any other angle uses the polar offset: angle PI/4 with length 2 adds about 1.414 to both
        // coordinates. Positive angles increase y, which matches the angles lineAngle returns.
        float dx = (float)(length * Math.cos(angleInRadians));
        float dy = (float)(length * Math.sin(angleInRadians));
        return new PointF(start.getX() + dx, start.getY() + dy);
    }

    public static boolean belongToLine(PointF p1, PointF p2, PointF p3) {
        // Uses 0.0001 as the distance tolerance.
        return belongToLine(p1, p2, p3, 0.0001F);
    }

    public static boolean belongToLine(PointF p1, PointF p2, PointF p3, float precision) {
        double a12 = lineAnglePI2(p1, p2);
        double a13 = lineAnglePI2(p1, p3);
        double a23 = lineAnglePI2(p2, p3);

        // If any two of the three points coincide within precision, the three always lie on one
        // line, so no angle is compared.
        if (linelen(p1, p2) < precision) return true;
        if (linelen(p1, p3) < precision) return true;
        if (linelen(p2, p3) < precision) return true;

        // The angle tolerance is fixed and does not follow the precision argument.
        float angle_precision = 0.0001F;
        // lineAnglePI2 gives an orientation that ignores point order, so two pairs that share a
        // point and have equal orientation lie on one line. For example, (0,0), (1,1) and (2,2)
        // give PI/4 for every pair and return true.
        return Math.abs(a12 - a13) < angle_precision || Math.abs(a12 - a23) < angle_precision || Math.abs(a13 - a23) < angle_precision;
    }

    public static boolean belongToSection(PointF sectionPoint1, PointF sectionPoint2, PointF testPoint) {
        // Uses 0.0001 as the tolerance.
        return belongToSection(sectionPoint1, sectionPoint2, testPoint, 0.0001F);
    }

    public static boolean belongToSection(PointF sectionPoint1, PointF sectionPoint2, PointF testPoint, float precision) {
        double a12 = linelen(sectionPoint1, sectionPoint2);
        double a1t = linelen(sectionPoint1, testPoint);
        double a2t = linelen(sectionPoint2, testPoint);
        // By the triangle inequality, the distances to the two ends add up to the segment length
        // only for points on the segment. For segment (0,0)-(4,0), point (1,0) gives 1 + 3 - 4 = 0
        // and is accepted, while (5,0) gives 5 + 1 - 4 = 2 and is rejected.
        return Math.abs(a1t + a2t - a12) < precision;
    }

    //Arrange points by x-dim
    public static PointF[] arrangePointsByLeft(PointF p1, PointF p2) {
        if (p1.getX() < p2.getX()) return new PointF[]{p1, p2};
        if (p1.getX() > p2.getX()) return new PointF[]{p2, p1};
        // On equal x, the point with the smaller y comes first; fully equal points keep their
        // input order.
        if (p1.getY() > p2.getY()) return new PointF[]{p2, p1};
        return new PointF[]{p1, p2}; // y1 <= y2
    }

    //Arrange points by y-dim
    public static PointF[] arrangePointsByTop(PointF p1, PointF p2) {
        if (p1.getY() < p2.getY()) return new PointF[]{p1, p2};
        if (p1.getY() > p2.getY()) return new PointF[]{p2, p1};
        // On equal y, the point with the larger x comes first, the opposite of the tie rule in
        // arrangePointsByLeft.
        if (p1.getX() < p2.getX()) return new PointF[]{p2, p1};
        return new PointF[]{p1, p2}; // x1 >= x2
    }

    public static double linelen(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static float linelen(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Differences and squares are computed in float; only the square root is taken in double.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float linelen(PointF p1, PointF p2) {
        // Calls the float overload, since PointF coordinates are float.
        return linelen(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * poly holds interleaved x, y values; off and nCoords count coordinates, not points, and the
     * sum runs over each consecutive pair of points. For {0,0, 3,4, 3,0} with off 0 and nCoords 6,
     * the result is 5 + 4 = 9; fewer than two points give 0.
     */
    public static float polyLineLength(float[] poly, int off, int nCoords) {
        // Checked only when assertions are enabled.
        assert nCoords % 2 == 0 && poly.length >= off + nCoords : "";
        float acc = 0.0F;
        for (int i = off + 2; i < off + nCoords; i += 2) {
            acc += linelen(poly[i], poly[i + 1], poly[i - 2], poly[i - 1]);
        }
        return acc;
    }

    public static float polyLineLength(PointF[] poly, int off, int cnt) {
        // Here off and cnt count points; the whole array is flattened and both values are doubled
        // to coordinate units.
        float[] f = new float[poly.length * 2];
        for (int i = 0; i < poly.length; i++) {
            f[i * 2] = poly[i].getX();
            f[i * 2 + 1] = poly[i].getY();
        }
        return polyLineLength(f, off * 2, cnt * 2);
    }

    // Calculates line section angle
    public static double lineAngle(PointF p1, PointF p2) {
        float x1 = p1.getX();
        float y1 = p1.getY();
        float x2 = p2.getX();
        float y2 = p2.getY();

        double dx = x2 - x1;
        double dy = y2 - y1;
        double atg;

        // Coincident points have no direction and give 0.
        if (dx == 0 && dy == 0) return 0.0;

        // A vertical segment toward smaller y gives -PI/2, and one toward larger y gives PI/2.
        if (dx == 0 && dy != 0) return y1 > y2 ? -Math.PI / 2 : Math.PI / 2;

        // A horizontal segment toward smaller x gives PI.
        if (dx != 0 && dy == 0) return x1 > x2 ? Math.PI : 0.0;

        // Math.atan only covers the right half-plane, so for dx < 0 the result is moved by PI. For
        // example, dx = -1, dy = -1 gives PI/4 - PI = -3PI/4, and dx = -1, dy = 1 gives -PI/4 + PI
        // = 3PI/4.
        atg = Math.atan(dy / dx);
        if (dx < 0 && dy < 0) {
            atg = atg - Math.PI;
        }
        if (dx < 0 && dy >= 0) {
            atg = atg + Math.PI;
        }
        return atg;
    }

    /**
     * Gives the orientation of the line through two points, independent of their order, in (-PI/2,
     * PI/2]. Ordering by left means dx is never negative, and the tie rule puts the smaller y
     * first, so vertical lines always give PI/2.
     */
    private static double lineAnglePI2(PointF p1, PointF p2) {
        PointF[] p = arrangePointsByLeft(p1, p2);
        float x1 = p[0].getX();
        float y1 = p[0].getY();
        float x2 = p[1].getX();
        float y2 = p[1].getY();
        float dx = x2 - x1;
        float dy = y2 - y1;

        if (dx == 0 && dy == 0) return 0.0;

        if (dx == 0 && dy != 0) return y1 > y2 ? -Math.PI / 2 : Math.PI / 2;

        // Horizontal lines always give 0.
        if (dx != 0 && dy == 0) return 0.0;

        return Math.atan(dy / dx);
    }

    // 1. Arranging intermediate points (sort)
    // 2. Forming 4th random point on the basis of 3 others ( see formParallelogramByArrangedPoints )
    public static PointF[] formParallelogramByRandomPoints(PointF p1, PointF p2, PointF p3) {
        // The leftmost of the three ends up in p_3[0]; the other two are p12[1] and p_3[1].
        PointF[] p12 = arrangePointsByLeft(p1, p2);
        PointF[] p_3 = arrangePointsByLeft(p12[0], p3);

        PointF[] pa = new PointF[]{p_3[0], null, null, null};

        // Of the other two points, the upper one (smaller y) becomes pa[1] and the lower one
        // pa[2].
        PointF[] p11 = arrangePointsByTop(p12[1], p_3[1]);
        pa[1] = p11[0];
        pa[2] = p11[1];
        float dx23 = pa[2].getX() - pa[1].getX();
        float dy23 = pa[2].getY() - pa[1].getY();
        // The fourth corner is pa[0] + (pa[2] - pa[1]), opposite pa[1], so the result runs around
        // the figure. For (0,0), (2,0), (2,2) it is (0,0), (2,0), (2,2), (0,2).
        pa[3] = new PointF(pa[0].getX() + dx23, pa[0].getY() + dy23);
        return pa;
    }

    // Forming 4th random point on the basis of 3 others
    //        W
    //  *----------|
    //  | \        |H
    //  |  \       |
    //  |   \      |
    //  |    \     |
    //  |_____\____|
    public static PointF[] formParallelogramByArrangedPoints(PointF p1, PointF p2, PointF p3) {
        // The middle argument is the corner shared by the other two. The new corner p1 + p3 - p2
        // lies opposite it, giving the corners in order around the figure.
        PointF[] pa = new PointF[]{p1, p2, p3, null};

        float dx23 = pa[2].getX() - pa[1].getX();
        float dy23 = pa[2].getY() - pa[1].getY();
        pa[3] = new PointF(pa[0].getX() + dx23, pa[0].getY() + dy23);
        return pa;
    }

    /**
     * Here p1 is the corner shared by p2 and p4, and the missing p3 = p4 + (p2 - p1) lies opposite
     * it. For example, p1 (0,0), p2 (2,0) and p4 (0,2) give p3 (2,2).
     */
    public static PointF[] formParallelogramByNetPoints(PointF p1, PointF p2, PointF p4) {
        PointF[] pa = new PointF[]{p4, p1, p2, null};

        float dx23 = pa[2].getX() - pa[1].getX();
        float dy23 = pa[2].getY() - pa[1].getY();
        PointF p3 = new PointF(pa[0].getX() + dx23, pa[0].getY() + dy23);
        return new PointF[]{p1, p2, p3, p4};
    }

    public static PointF[] formParallelogram(PointF p1, PointF p2, PointF p3, boolean arrangePoints) {
        // arrangePoints chooses between sorting the points first and taking them as already
        // ordered.
        return arrangePoints ? formParallelogramByRandomPoints(p1, p2, p3) : formParallelogramByArrangedPoints(p1, p2, p3);
    }

    // p1, p2 - pair of op.points p3,p4 - other pair
    public static PointF[] normalizeParallelogramGuess(PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF[] p12 = arrangePointsByLeft(p1, p2); // assuming that p12 - left
        PointF[] p34 = arrangePointsByLeft(p3, p4); // assuming that p34 - right
        PointF[] p_2_4 = arrangePointsByLeft(p12[0], p34[0]); // assuming that p_2_4 - most left

        PointF[] pa = new PointF[]{p_2_4[0], null, null, null};

        // The branch depends on which pair supplied the leftmost point, compared by reference. In
        // both branches, pa[1] is the upper of two candidates: the leftmost point's partner and
        // the upper point of the other pair. Of the last two points, the one further right becomes
        // pa[2] and the other pa[3].
        if (p12[0] != p_2_4[0]) {
            p12 = arrangePointsByTop(p12[0], p12[1]);
            p34 = arrangePointsByTop(p12[0], p34[1]);
            pa[1] = p34[0];
            p12 = arrangePointsByLeft(p12[1], p34[1]);
            pa[2] = p12[1];
            pa[3] = p12[0];

        } else {
            p34 = arrangePointsByTop(p34[0], p34[1]);
            p12 = arrangePointsByTop(p34[0], p12[1]);
            pa[1] = p12[0];
            p12 = arrangePointsByLeft(p12[1], p34[1]);
            pa[2] = p12[1];
            pa[3] = p12[0];
        }
        return pa;
    }

    // it is assumed that we have: right and left * right and left * [top and bottom]
    public static PointF[] normalizeParallelogram(PointF p1, PointF p2, PointF p3, PointF p4) {
        // rest and cur both hold the points in input order, read as a closed cycle p1-p2-p3-p4.
        // cur stays whole for neighbour lookups, while rest shrinks to the one leftover point.
        LinkedList<PointF> rest = new LinkedList<>();
        rest.add(p1);
        rest.add(p2);
        rest.add(p3);
        rest.add(p4);

        ArrayList<PointF> cur = new ArrayList<>();
        cur.add(p1);
        cur.add(p2);
        cur.add(p3);
        cur.add(p4);

        PointF[] p12 = arrangePointsByLeft(p1, p2); // assuming that p12 - left

        PointF[] p34 = arrangePointsByLeft(p3, p4); // assuming that p34 - right

        PointF[] p_2_4 = arrangePointsByLeft(p12[0], p34[0]); // assuming that p_2_4 - most left
        PointF[] pa = new PointF[]{p_2_4[0], null, null, null};

        // assuming that most left - top
        int idx = rest.indexOf(pa[0]);
        // The two neighbours of the leftmost point in the cycle, with the index wrapping between 0
        // and 3, are ordered by top, and the upper one becomes pa[1]. rest is still complete here,
        // so rest.get matches cur.get; indexOf matches by equals, so equal points resolve to the
        // first.
        PointF[] p12_12 = arrangePointsByTop(cur.get(idx == 0 ? 3 : idx - 1), rest.get(idx == 3 ? 0 : idx + 1));
        pa[1] = p12_12[0];

        rest.remove(pa[0]);
        rest.remove(pa[1]);
        idx = cur.indexOf(pa[1]);

        // pa[2] is the neighbour of pa[1] that is not pa[0], compared by reference.
        if (pa[0] != cur.get(idx == 0 ? 3 : idx - 1)) {
            pa[2] = cur.get(idx == 0 ? 3 : idx - 1);
        } else if (pa[0] != cur.get(idx == 3 ? 0 : idx + 1)) {
            pa[2] = cur.get(idx == 3 ? 0 : idx + 1);
        }

        rest.remove(pa[2]);
        // The one point left over is opposite pa[1]. For the cycle (2,0), (2,2), (0,2), (0,0), the
        // result is (0,0), (2,0), (2,2), (0,2).
        pa[3] = rest.get(0);
        return pa;
    }

    // Calculation of intersection point
    public static PointF calcIntersectPoint(PointF start1, PointF end1, PointF start2, PointF end2) {
        // Intersects the two infinite lines through the given segments, not the segments
        // themselves, in coordinates shifted so that start1 is the origin, which makes the first
        // line y = k1 * x. For example, (0,0)-(2,2) and (0,2)-(2,0) give k1 = 1, ka = -1 and b2 =
        // 2, so yp = 2 / (1 + 1) = 1 and xp = 1, giving (1, 1).
        float x1 = start1.getX();
        float y1 = start1.getY();
        float x2 = end1.getX()  - x1;
        float y2 = end1.getY()  - y1;
        float xa = start2.getX()  - x1;
        float ya = start2.getY()  - y1;
        float x = end2.getX();
        float y = end2.getY();
        x = x - x1;
        y = y - y1;

        //very paralels
        float dx = x2;
        float dy = y2;
        float dxa = x - xa;
        float dya = y - ya;
        float k1 = dy / dx;
        float ka = dya / dxa;

        // Equal slopes, or two vertical lines, mean the lines are parallel or coincident, and null
        // is returned.
        if (k1 == ka || (Float.isInfinite(k1) && Float.isInfinite(ka)))
            return null;

        float xp = x;
        float yp = y;

        // Handles a vertical second line; with dxa == 0 the general branch below is skipped, so
        // these values stand.
        if (dxa == 0 && dx != 0) {
            xp = x;
            yp = k1 * xp;
        } else if (dxa == 0 && dx == 0) {
            xp = xa;
            yp = ya;
        }

        // b2 is the y-intercept of the second line in shifted coordinates, y = ka * x + b2.
        float b2 = y - ka * x;

        if (dxa != 0) {
            if (k1 != 0) {
                // Solving k1 * x = ka * x + b2 gives y = b2 / (1 - ka / k1). If the first line is
                // vertical, k1 is infinite, so yp = b2 and xp = 0.
                yp = b2 / (1 - (ka / k1));
                xp = yp / k1;
            } else {
                // A horizontal first line is y = 0, so yp comes out 0 and xp = -b2 / ka.
                if (ka != 0) {
                    yp = -1 * b2 * k1 / ka / (1 - k1 / ka);
                    xp = (yp - b2) / ka;
                }
            }
        }
        // Shifts the point back by start1.
        return new PointF(xp + x1, yp + y1);
    }

    // Detection self-intersection of polygons
    public static boolean hasIntersections(PointF[] pts) {
        for (int i = 0; i < pts.length; i++) {
            for (int j = 0; j < pts.length; j++) {
                if (i != j)
                    if (i != (j + 1) && i != j - 1) {
                        int inext = i < pts.length - 1 ? i + 1 : 0;
                        int jnext = j < pts.length - 1 ? j + 1 : 0;
                        if (i != jnext && j != inext) {
                            PointF ip = calcIntersectPoint(pts[i], pts[inext], pts[j], pts[jnext]);
                            if (ip != null) {
                                if (belongToSection(pts[i], pts[inext], ip) && belongToSection(pts[j], pts[jnext], ip))
                                    return true;
                            }
                        }
                    }
            }
        }

        return false;
    }
}
