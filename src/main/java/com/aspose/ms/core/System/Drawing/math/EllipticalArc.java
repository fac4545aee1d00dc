package com.aspose.ms.core.System.Drawing.math;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * An arc of an ellipse (centre cx, cy, semi-axes a and b, axis a turned by theta) between the
 * polar angles lambda1 and lambda2, approximated by cubic Bezier curves of at most a quarter turn
 * each.
 */
public class EllipticalArc {
    private final GeneralPath path = new GeneralPath();

    public EllipticalArc(double cx, double cy, double a, double b, double theta,
                         double lambda1, double lambda2, boolean isPieSlice) {
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);

        // polar angles to the parametric angles of the ellipse
        double eta1 = Math.atan2(Math.sin(lambda1) / b, Math.cos(lambda1) / a);
        double eta2 = Math.atan2(Math.sin(lambda2) / b, Math.cos(lambda2) / a);
        // keep eta1 <= eta2 <= eta1 + 2*PI, and a span over PI stays over PI
        eta2 -= 2 * Math.PI * Math.floor((eta2 - eta1) / (2 * Math.PI));
        if ((lambda2 - lambda1 > Math.PI) && (eta2 - eta1 < Math.PI)) {
            eta2 += 2 * Math.PI;
        }

        int n = Math.max(1, (int) Math.ceil((eta2 - eta1) / (Math.PI / 2)));
        double dEta = (eta2 - eta1) / n;
        double t = Math.tan(0.5 * dEta);
        double alpha = Math.sin(dEta) * (Math.sqrt(4 + 3 * t * t) - 1) / 3;

        double eta = eta1;
        double cosEta = Math.cos(eta);
        double sinEta = Math.sin(eta);
        double xB = cx + a * cosTheta * cosEta - b * sinTheta * sinEta;
        double yB = cy + a * sinTheta * cosEta + b * cosTheta * sinEta;
        double xBDot = -a * cosTheta * sinEta - b * sinTheta * cosEta;
        double yBDot = -a * sinTheta * sinEta + b * cosTheta * cosEta;

        if (isPieSlice) {
            path.moveTo((float) cx, (float) cy);
            path.lineTo((float) xB, (float) yB);
        } else {
            path.moveTo((float) xB, (float) yB);
        }

        for (int i = 0; i < n; i++) {
            double xA = xB;
            double yA = yB;
            double xADot = xBDot;
            double yADot = yBDot;

            eta += dEta;
            cosEta = Math.cos(eta);
            sinEta = Math.sin(eta);
            xB = cx + a * cosTheta * cosEta - b * sinTheta * sinEta;
            yB = cy + a * sinTheta * cosEta + b * cosTheta * sinEta;
            xBDot = -a * cosTheta * sinEta - b * sinTheta * cosEta;
            yBDot = -a * sinTheta * sinEta + b * cosTheta * cosEta;

            path.curveTo((float) (xA + alpha * xADot), (float) (yA + alpha * yADot),
                    (float) (xB - alpha * xBDot), (float) (yB - alpha * yBDot),
                    (float) xB, (float) yB);
        }

        if (isPieSlice) {
            path.closePath();
        }
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return path.getPathIterator(at);
    }
}
