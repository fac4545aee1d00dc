package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.msMath;

/**
 * Static unit conversions between points, pixels, twips, EMUs, LIs, lines, half and eighth points,
 * plus 16.16 fixed-point helpers. Methods returning int go through MiscUtil.doubleToInt, so
 * callers get a whole unit, not the exact fractional value.
 */
public class ConvertUtilCore {

    /**
     * Limits of a signed 16.16 fixed value used by doubleToFixed to clamp input. The fraction
     * 0.99998474121 is 65535/65536, the largest fraction the low 16 bits can hold.
     */
    public static final double MaxFixedValue = 32767.99998474121;
    public static final double MinFixedValue = -32768.99998474121;

    public static final double MmPerInch = 25.4;

    //
    // Inches <--> Points

    /**
     * Points per inch.
     */
    private static final double PointsPerInch = 72;

    /**
     * Float forms of 72/100 and 72/1000; the trailing digits come from float rounding of those
     * quotients.
     */
    public static final float PointsPerHundredthInch = 0.71999997F;
    public static final float PointsPerThousandthInch = 0.072000004F;

    //
    // Millimeters <--> Points

    /**
     * Points per millimeter.
     */
    private static final double PointsPerMm = PointsPerInch / MmPerInch;
    /**
     * Float forms of PointsPerMm (72/25.4 = 2.8346...) divided by 10, 100 and 1000.
     */
    public static final float PointsPerTenthMm = 0.28346458F;
    public static final float PointsPerHundredthMm = 0.028346457F;
    public static final float PointsPerThousandthMm = 0.0028346458F;

    // 28.3464567
    /**
     * Points per centimeter.
     */
    private static final double PointsPerCm = PointsPerMm * 10;
    /**
     * A line is taken as 12 points.
     */
    private static final double PointsPerLine = 12;

    //
    //// Twips <--> Points

    /**
     * Twips per point.
     */
    public static final double TwipsPerPoint = 20;

    /**
     * Twips per inch.
     */
    private static final double TwipsPerInch = PointsPerInch * TwipsPerPoint;

    /**
     * Twips per millimeter.
     */
    private static final double TwipsPerMm = PointsPerMm * TwipsPerPoint;
    /**
     * 12 points * 20 = 240 twips per line.
     */
    private static final double TwipsPerLine = PointsPerLine * TwipsPerPoint;

    //
    //// EMU (English Metric Units) <--> Points

    /*	EMUs (English Metric Units):
		12700 EMUs in a point.
		914400 EMUs in an inch.
		360000 EMUs in a centimeter.
	*/


    /**
     * Points per twip.
     */
    public static final double PointsPerTwip = 1 / TwipsPerPoint;

    /**
     * EMUs per point.
     */
    public static final double EmusPerPoint = 12700;

    /**
     * EMUs per inch.
     */
    private static final double EmusPerInch = EmusPerPoint * PointsPerInch;

    /**
     * EMUs per millimeter.
     */
    private static final double EmusPerMm = EmusPerInch / MmPerInch;

    /**
     * 12700 / 20 = 635 EMUs per twip.
     */
    private static final double EmusPerTwip = EmusPerPoint / TwipsPerPoint;

    /**
     * LIs per point.
     */
    public static final int LisPerPoint = 1000;

    /**
     * Converts point to pixel.
     *
     * @param points     Coordinate value represented in points.
     * @param resolution Value of dots per inch using for conversion.
     * @return Coordinate value represented in pixels.
     */
    public static double pointToPixel(double points, double resolution) {
        // Divides before multiplying, so 36 points at 96 dpi gives 0.5 * 96 = 48 pixels.
        return (points / PointsPerInch) * resolution;
    }

        /**
         * Converts point to pixel.
         *
         * @param points     Coordinate value represented in points.
         * @param resolution Value of dots per inch using for conversion.
         * @return Coordinate value represented in pixels.
         */
        public static int pointToPixelInt ( double points, double resolution){
            // Same conversion as pointToPixel, rounded through MiscUtil.doubleToInt.
            return MiscUtil.doubleToInt(pointToPixel(points, resolution));
        }

        /**
         * Converts point to pixel.
         *
         * @param points     Coordinate value represented in points.
         * @param resolution Value of dots per inch using for conversion.
         * @return Coordinate value represented in pixels.
         */
        public static int pointToPixelIntCeiling ( double points, double resolution){
            // Rounds up and never returns less than 1, so a zero or negative size still gets one
            // pixel. For example, 0.1 point at 96 dpi gives ceiling(0.133) = 1.
            return msMath.max((int) msMath.ceiling(pointToPixel(points, resolution)), 1);
        }

        /**
         * Converts point to pixel.
         *
         * @param sizePoints Size in points.
         * @param scale      Scale for size in points.
         * @param dpi        Dpi resolution for points.
         *
         * @return Size in pixels represented with integers.
         */
        public static Size pointToPixelIntCeiling (SizeF sizePoints, float scale,double dpi){
            // Scale and dpi must be positive or ArgumentOutOfRangeException is thrown. Each side is
            // ceiled through pointToPixelIntCeiling, with a minimum of one pixel.
            if (scale <= 0)
                throw new ArgumentOutOfRangeException("scale");
            if (dpi <= 0)
                throw new ArgumentOutOfRangeException("dpi");
            return new Size(pointToPixelIntCeiling(sizePoints.getWidth() * scale, dpi),
                    pointToPixelIntCeiling(sizePoints.getHeight() * scale, dpi));
        }

        /**
         * Converts point to micron.
         *
         * @param points     Coordinate value represented in points.
         * @return Coordinate value represented in micrometers.
         */
        public static double pointToMicron ( double points){
            // The divisor is points per micron (72 / 25400), so 72 points gives about 25400
            // microns.
            return points / 0.0028346457984298468;
        }

        /**
         * Converts point to micron.
         *
         * @param points     Coordinate value represented in points.
         * @return Coordinate value represented in micrometers rounded to int.
         */
        public static int pointToMicronInt ( double points){
            return MiscUtil.doubleToInt(pointToMicron(points));
        }

        /**
         * Converts pixel to point.
         *
         * @param pixels     Coordinate value represented in pixels.
         * @param resolution Value of dots per inch using for conversion.
         * @return Coordinate value represented in points
         */
        public static double pixelToPoint ( double pixels, double resolution){
            // Resolution of zero yields infinity or NaN here; no check is made.
            return (pixels / resolution) * PointsPerInch;
        }

        /**
         * Converts pixel to twip.
         *
         * @param pixels     Coordinate value represented in pixels.
         * @param resolution Value of dots per inch using for conversion.
         * @return Coordinate value represented in twips
         */
        public static int pixelToTwip ( double pixels, double resolution){
            // Twips per inch is 1440, so 96 pixels at 96 dpi gives 1440 twips.
            return MiscUtil.doubleToInt((pixels / resolution) * TwipsPerInch);
        }

        /**
         * Converts pixel from old DPI to another.
         *
         * @param pixels val in pixels in old DPI.
         * @param oldDpi old dpi.
         * @param newDpi new dpi.
         * @return Coordinate value represented in pixels in new DPI.
         */
        public static int pixelToNewDpi ( double pixels, double oldDpi, double newDpi){
            // Multiplies before dividing, so 10 pixels from 72 to 96 dpi gives 960 / 72 = 13.33,
            // rounded to an int.
            return MiscUtil.doubleToInt((pixels * newDpi) / oldDpi);
        }

        /**
         * Converts inch to point.
         *
         * @param inches Coordinate value represented in inches.
         * @return Coordinate value represented in points.
         */
        public static double inchToPoint ( double inches){
            return inches * PointsPerInch;
        }

        /**
         * Converts point to inch.
         *
         * @param points Coordinate value represented in points.
         * @return Coordinate value represented in inches.
         */
        public static double pointToInch ( double points){
            return points / PointsPerInch;
        }

        /**
         * Converts millimeter to point.
         *
         * @param mm Coordinate value represented in millimeters.
         * @return Coordinate value represented in points.
         */
        public static double mmToPoint ( double mm){
            return mm * PointsPerMm;
        }

        /**
         * Converts millimeter to twip.
         *
         * @param mm Coordinate value represented in millimeters.
         * @return Coordinate value represented in twips.
         */
        public static int mmToTwip ( double mm){
            // Twips per mm is about 56.69, so 10 mm gives about 567 twips.
            return MiscUtil.doubleToInt(mm * TwipsPerMm);
        }

        /**
         * Converts centimeter to point.
         *
         * @param cm Coordinate value represented in centimeters.
         * @return Coordinate value represented in points.
         */
        public static double cmToPoint ( double cm){
            return cm * PointsPerCm;
        }

        /**
         * Converts line to point
         *
         * @param lines Coordinate value represented in lines
         * @return Coordinate value represented in points
         */
        public static double lineToPoint ( double lines){
            return lines * PointsPerLine;
        }

    public static int lineHundredthToTwip(int lineHundredths) {
        // The input is in hundredths of a line. 100 gives 100 * 240 / 100 = 240 twips.
        return MiscUtil.doubleToInt(lineHundredths * TwipsPerLine / 100);
    }

        /**
         * Converts point to line
         *
         * @param points Coordinate value represented in points
         * @return Coordinate value represented in lines
         */
        public static double pointToLine ( double points){
            return points / PointsPerLine;
        }

        /**
         * Converts point to halfpoint
         *
         * @param points Coordinate value represented in points
         * @return Coordinate value represented in halfpoints
         */
        public static int pointToHalfPoint ( double points){
            return MiscUtil.doubleToInt(points * 2);
        }

        /**
         * Converts halfpoint to point
         *
         * @param halfPoints Coordinate value represented in halfpoints
         * @return Coordinate value represented in points
         */
        public static double halfPointToPoint ( int halfPoints){
            return halfPoints / 2.0;
        }

        /**
         * Converts point to eightsPoint
         *
         * @param points Coordinate value represented in points
         * @return Coordinate value represented in eightpoints
         */
        public static int pointToEightsPoint ( double points){
            return MiscUtil.doubleToInt(points * 8);
        }

        /**
         * Converts eightsPoint to point
         *
         * @param eightsPoints Coordinate value represented in eightsPoints
         * @return Coordinate value represented in points
         */
        public static double eightsPointToPoint ( int eightsPoints){
            return eightsPoints / 8.0;
        }

        /**
         * Converts eightpoint to twip
         *
         * @param eightsPoint Coordinate value represented in eightpoints
         * @return Coordinate value represented in twips
         */
        public static int eightsPointToTwip ( int eightsPoint){
            // One eighth point is 20/8 = 2.5 twips, so 3 eighths gives 7.5 before rounding.
            return MiscUtil.doubleToInt(eightsPoint * 2.5);
        }

        /**
         * Converts point to twip
         *
         * @param points Coordinate value represented in points
         * @return Coordinate value represented in twips
         */
        public static int pointToTwip ( double points){
            return MiscUtil.doubleToInt(points * TwipsPerPoint);
        }

        /**
         * Converts twip to point
         *
         * @param twips Coordinate value represented in twips
         * @return Coordinate value represented in points
         */
        public static double twipToPoint ( int twips){
            return twips / TwipsPerPoint;
        }

        /**
         * Converts twip to point
         *
         * @param twips Coordinate value represented in twips
         * @return Coordinate value represented in points
         */
        public static double twipToPoint ( double twips){
            return twips / TwipsPerPoint;
        }

        /**
         * Converts twip to millimeters
         *
         * @param twips Coordinate value represented in twips
         * @return Coordinate value represented in millimeters
         */
        public static double twipToMm ( int twips){
            return twips / TwipsPerMm;
        }

        /**
         * Converts twip to line
         *
         * @param twips Twips value
         * @return Line value.
         */
        public static double twipToLine ( int twips){
            return twips / TwipsPerLine;
        }

        /**
         * Converts inches to twip
         *
         * @param inches Inch value
         * @return Twip value.
         */
        public static int inchToTwip ( double inches){
            return MiscUtil.doubleToInt(inches * TwipsPerInch);
        }

        /**
         * Converts EMUs to twip
         *
         * @param emus EMU value
         * @return Twip value.
         */
        public static int emuToTwip ( int emus){
            // 635 EMUs per twip, so 12700 EMUs (one point) gives 20 twips.
            return MiscUtil.doubleToInt(emus / EmusPerTwip);
        }

        /**
         * Converts twip to EMU
         *
         * @param twips Twip value
         * @return EMU value.
         */
        public static int twipToEmu ( int twips){
            // Multiplies in double before rounding, so int overflow of twips * 635 is left to
            // MiscUtil.doubleToInt.
            return MiscUtil.doubleToInt(twips * EmusPerTwip);
        }

        /**
         * Converts point to EMU.
         *
         * @param points Coordinate value represented in points.
         * @return Coordinate value represented in EMUs (English Metric Units).
         */
        public static int pointToEmu ( double points){
        return MiscUtil.doubleToInt(points * EmusPerPoint);
    }

    /**
     * Converts point to EMU.
     *
     * @param rectInPoints Coordinates of vertice's bounds represented in points.
     * @return Coordinates of vertice's bounds represented in EMUs (English Metric Units). 
     */
    public static RectangleF pointToEmu(RectangleF rectInPoints) {
        // Each edge is converted and rounded to whole EMUs on its own, then rebuilt from left,
        // top, right and bottom. Width and height come from the rounded edges.
        return RectangleF.fromLTRB(pointToEmu(rectInPoints.getLeft()),
                pointToEmu(rectInPoints.getTop()),
                pointToEmu(rectInPoints.getRight()),
                pointToEmu(rectInPoints.getBottom()));
    }

    /**
     * Converts EMU to point.
     *
     * @param emus Coordinate value represented in EMUs (English Metric Units).
     * @return Coordinate value represented in points.
     */
    public static double emuToPoint(int emus) {
        return emus / EmusPerPoint;
    }

    /**
     * Converts EMU to point.
     *
     * @param emus Coordinate value represented in EMUs (English Metric Units).
     * @return Coordinate value represented in points.
     */
    public static double emuToPoint(double emus) {
        return emus / EmusPerPoint;
    }

    /**
     * Converts EMU to point.
     *
     * @param rectInEmu Rectangle bounds represented in EMUs (English Metric Units).
     * @return Coordinate value represented in points.
     */
    public static RectangleF emuToPoint(RectangleF rectInEmu) {
        // Unlike pointToEmu(RectangleF), this converts width and height directly rather than
        // rebuilding from edges.
        return new RectangleF((float) emuToPoint(rectInEmu.getLeft()), (float) emuToPoint(rectInEmu.getTop()),
                (float) emuToPoint(rectInEmu.getWidth()), (float) emuToPoint(rectInEmu.getHeight()));
    }

    /**
     * Converts pixel to EMU.
     *
     * @param pixels Coordinate value represented in pixels.
     * @return Coordinate value represented in EMUs (English Metric Units).
     */
    public static double pixelToEmu(int pixels, double resolution) {
        // The result is rounded to whole EMUs by pointToEmu even though the return type is double.
        return pointToEmu(pixelToPoint(pixels, resolution));
    }

    /**
     * Converts pixel to EMU.
     *
     * @param rectInPixels Rectangle represented in pixels.
     * @return Rectangle represented in EMUs (English Metric Units).
     */
    public static RectangleF pixelToEmu(RectangleF rectInPixels, double resolution) {
        // Each edge is cast to int before conversion, so fractional pixel coordinates are
        // truncated toward zero.
        return RectangleF.fromLTRB((float) pixelToEmu((int) rectInPixels.getLeft(), resolution),
                (float) pixelToEmu((int) rectInPixels.getTop(), resolution),
                (float) pixelToEmu((int) rectInPixels.getRight(), resolution),
                (float) pixelToEmu((int) rectInPixels.getBottom(), resolution));
    }

    /**
     * Converts EMU to inch.
     *
     * @param emus Coordinate value represented in EMUs (English Metric Units).
     * @return Coordinate value represented in inches.
     */
    public static double emuToInch(int emus) {
        return emus / EmusPerInch;
    }

    /**
     * Converts EMU to millimeter.
     *
     * @param emus Coordinate value represented in EMUs (English Metric Units).
     * @return Coordinate value represented in millimeters.
     */
    public static double emuToMillimeter(int emus) {
        return emus / EmusPerMm;
    }

    /**
     * Converts LI to pixel.
     * @param lis       Coordinate value represented in lis.
     * @return          Coordinate value represented in pixels.
     */
    public static int liToPixel(double lis, double resolution) {
        // LisPerInch is 72000, so 72000 LIs at 96 dpi gives 96 pixels. LisPerInch is declared
        // further down but is a compile-time constant, so its order does not matter.
        return MiscUtil.doubleToInt(resolution * lis / LisPerInch);
    }

    /**
     * Converts LI to pixel with 96 dpi.
     * @param width     Coordinate value represented in lis.
     * @return          Coordinate value represented in pixels.
     */
    public static int liToPixel(int width) {
        // A fixed resolution of 96 dpi is used.
        return liToPixel(width, 96);
    }

    /**
     * Converts point to LI.
     *
     * @param points    Coordinate value represented in points.
     * @return          Coordinate value represented in lis.
     */
    public static int pointToLi(double points) {
        return MiscUtil.doubleToInt(points * LisPerPoint);
    }

    /**
     * Converts LI to point.
     * @param lis       Coordinate value represented in LI.
     * @return          Coordinate value represented in points.
     */
    public static float liToPoint(int lis) {
        return (float) lis / LisPerPoint;
    }

    /**
     * Converts twip to LI.
     * @param twips     Coordinate value represented in 1/20 points.
     * @return          Coordinate value represented in LI.
     */
    public static int twipToLi(int twips) {
        // LisPerTwip is 1000 / 20 = 50, so 20 twips gives 1000 LIs. Large inputs can overflow int.
        return twips * LisPerTwip;
    }

    /**
     * Converts LI to twip.
     * @param lis           Coordinate value represented in LI.
     * @return              Coordinate value represented in 1/20 points.
     */
    public static int liToTwip(int lis) {
        // Integer division truncates, so 49 LIs gives 0 twips.
        return lis / LisPerTwip;
    }

    /**
     * Converts half points to LI.
     * @param halfPoints    Coordinate value represented in 1/2 points.
     * @return              Coordinate value represented in LI.
     */
    public static int halfPointToLi(double halfPoints) {
        // LisPerHalfPoint is 500, so 3 half points gives 1500 LIs.
        return MiscUtil.doubleToInt(halfPoints * LisPerHalfPoint);
    }

    /**
     * Converts LI to half points.
     * @param lis           Coordinate value represented in LI.
     * @return              Coordinate value represented in 1/2 points.
     */
    public static float liToHalfPoint(int lis) {
        return (float) lis / LisPerHalfPoint;
    }

        /**
         * Converts LI to point.
         *
         * @param li Coordinate value represented in lis.
         * @return Coordinate value represented in points.
         */
        public static RectangleF liToPoint (Rectangle li){
            // Each field is converted on its own; the ints are scaled to float points.
            return new RectangleF(liToPoint(li.getX()), liToPoint(li.getY()),
                    liToPoint(li.getWidth()), liToPoint(li.getHeight()));
        }

        /**
         * Converts LI to point.
         *
         * @param li Coordinate value represented in lis.
         * @return Coordinate value rePresented in points.
         */
        public static PointF liToPoint (Point li){
            return new PointF(liToPoint(li.getX()), liToPoint(li.getY()));
        }

        /**
         * Converts LI to point.
         *
         * @param li Coordinate value represented in lis.
         * @return Coordinate value rePresented in points.
         */
        public static SizeF liToPoint (Size li){
            return new SizeF(liToPoint(li.getWidth()), liToPoint(li.getHeight()));
        }

        /**
         * Converts point to LI.
         *
         * @param pt Coordinate value represented in points.
         * @return Coordinate value represented in lis.
         */
        public static Rectangle pointToLi (RectangleF pt){
            // Each of x, y, width and height is rounded separately, so x + width in LIs can differ
            // by one from the rounded right edge.
            return new Rectangle(pointToLi(pt.getX()), pointToLi(pt.getY()),
                    pointToLi(pt.getWidth()), pointToLi(pt.getHeight()));
        }

        /**
         * Converts point to LI.
         *
         * @param pt Coordinate value represented in points.
         * @return Coordinate value represented in lis.
         */
        public static Point pointToLi (PointF pt){
            return new Point(pointToLi(pt.getX()), pointToLi(pt.getY()));
        }

        public static float liToLine ( int lis){
            // Converts LIs to points, then divides by 12; 12000 LIs gives 1 line.
            return liToPoint(lis) / (float) PointsPerLine;
        }

    /**
     * Converts a 16.16 fixed-point number to a double.
     *
     * @param value Fixed point number
     * @return Value
     */
    public static double fixedToDouble(int value) {
        // The high 16 bits hold the integer part and the low 16 the fraction; 0x18000 gives 1.5.
        return (double) value / (1 << 16);
    }

    /**
     * Input is clamped to MinFixedValue..MaxFixedValue first, so out-of-range values saturate
     * instead of wrapping. For example, 1.5 gives 98304.
     */
    public static int doubleToFixed(double value) {
        if (value > MaxFixedValue)
            value = MaxFixedValue;
        else if (value < MinFixedValue)
            value = MinFixedValue;

        double dVal = value * (1 << 16);
        return MiscUtil.doubleToInt(dVal);
    }

    /**
     * These derived constants are compile-time constants, so use before this point in the file
     * sees their final values.
     */
    private static final int LisPerInch = (int) (LisPerPoint * PointsPerInch);
    public static final int LisPerTwip = (int) (LisPerPoint / TwipsPerPoint);
    private static final int LisPerHalfPoint = LisPerPoint / 2;

    /**
     * 1584 points is 22 inches; MaxSizeLis is 1584000.
     */
    public static final double MaxSizePoint = 1584;
    public static final int MaxSizeLis = (int) (MaxSizePoint * LisPerPoint);

    /**
     * One degree is 60000 DML angle units, so 90 degrees gives 5400000.
     */
    public static double degreesToDmlAngles(double value) {
        return value * DmlAnglesPerDegree;
    }

    public static double dmlAnglesToDegrees(double value) {
        return value / DmlAnglesPerDegree;
    }

    public static final double DmlAnglesPerDegree = 60000;

}
