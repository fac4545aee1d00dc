package com.aspose.ms.core.System.Drawing.math;

/**
 * Real roots of a*x^3 + b*x^2 + c*x + d = 0 (a != 0): x1 is always a root; nRoots tells how many
 * of x1, x2, x3 are set.
 */
public class Cubic {
    public double x1;
    public double x2;
    public double x3;
    public int nRoots;

    public void solve(double a, double b, double c, double d) {
        // x^3 + p2*x^2 + p1*x + p0 = 0, then x = y - p2/3 gives y^3 + p*y + q = 0
        double p2 = b / a;
        double p1 = c / a;
        double p0 = d / a;
        double shift = p2 / 3;
        double p = p1 - p2 * p2 / 3;
        double q = 2 * p2 * p2 * p2 / 27 - p2 * p1 / 3 + p0;
        double disc = q * q / 4 + p * p * p / 27;

        if (disc > 0) {
            double sq = Math.sqrt(disc);
            x1 = Math.cbrt(-q / 2 + sq) + Math.cbrt(-q / 2 - sq) - shift;
            nRoots = 1;
        } else if (disc == 0) {
            double u = Math.cbrt(-q / 2);
            x1 = 2 * u - shift;
            x2 = -u - shift;
            x3 = x2;
            nRoots = 3;
        } else {
            double r = Math.sqrt(-p * p * p / 27);
            double phi = Math.acos(Math.max(-1, Math.min(1, -q / (2 * r))));
            double m = 2 * Math.cbrt(r);
            x1 = m * Math.cos(phi / 3) - shift;
            x2 = m * Math.cos((phi + 2 * Math.PI) / 3) - shift;
            x3 = m * Math.cos((phi + 4 * Math.PI) / 3) - shift;
            nRoots = 3;
        }
    }
}
