/*
 * Turns two points, taken relative to the center of a bounding box, into arc angles: a start angle
 * and a signed sweep, both in degrees. A mode picks the sweep direction, and its values 0, 1 and 2
 * match AngleDirection's constants; computeAngle always passes 2.
 */
package com.aspose.slides.callout;

import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

public class CalloutAngleCalculator {
    public ArcAngles computeAngle(Rect rect, PathPoint point, PathPoint point2) {
        // Works on copies, so the caller's rectangle and points stay unchanged.
        return computeAngleWithMode(rect.copy(), point.copy(), point2.copy(), 2);
    }

    public ArcAngles computeAngleWithMode(Rect rect, PathPoint point, PathPoint point2, int mode) {
        SizeF size = new SizeF(rect.getWidth() / 2.0f, rect.getHeight() / 2.0f);
        PathPoint position = new PathPoint(rect.getX() + size.getWidth(), rect.getY() + size.getHeight());
        double start = MathHelper.atan2(point.getX() - position.getX(), point.getY() - position.getY());
        double sweepAngle = normalizeSweep(start, MathHelper.atan2(point2.getX() - position.getX(), point2.getY() - position.getY()), mode);
        return new ArcAngles(rect.copy(), Math.toDegrees(start), sweepAngle);
    }

    private static double normalizeSweep(double start, double end, int mode) {
        double delta = angleDelta(start, end, mode);
        // A start and end that coincide are read as a full turn, so the arc becomes a whole
        // ellipse rather than nothing.
        if (delta == 0.0d) {
            return 360.0d;
        }
        if (mode == 2) {
            // Example: start 2.97 rad and end -2.97 rad give a raw delta of -5.94; wrapAngle adds
            // 2π to get 0.35 rad, about 20 degrees, the short way round.
            delta = wrapAngle(delta);
        }
        return Math.toDegrees(delta);
    }

    private static double wrapAngle(double angle) {
        if (angle > 3.141592653589793d) {
            angle -= 6.283185307179586d;
        } else if (angle < -3.141592653589793d) {
            angle += 6.283185307179586d;
        }
        return angle;
    }

    // Mode 0 forces a non-negative sweep, mode 1 a non-positive one; other modes keep the raw difference.
    private static double angleDelta(double start, double end, int mode) {
        switch (mode) {
            case 0:
                if (end < start) {
                    end += 6.283185307179586d;
                    break;
                }
                break;
            case 1:
                if (end > start) {
                    start += 6.283185307179586d;
                    break;
                }
                break;
        }
        return end - start;
    }
}
