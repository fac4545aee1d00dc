/*
 * Lays out one series' values radially inside a rectangle, each value placed on its own spoke at a
 * distance scaled between two bounds of the series' scale. layoutRadial builds the point lists,
 * then either draws a closed outline or turns the points into a path. It returns label entries,
 * and drawLabels reads them back in the same Object[] slot order. The other members give copying
 * and equality for instances that hold no state of their own.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IList;

class RadialLayout extends com.aspose.slides.pa2137a2a.p6a2feef8.i {
    static final boolean assertionsDisabled;
    static Class pointClass;
    static Class ownClass;

    static {
        // Caches the class object in ownClass on first use, then records whether assertions were
        // requested for it; equals relies on this flag.
        Class layoutClass = ownClass;
        if (layoutClass == null) {
            layoutClass = (new RadialLayout[]{}).getClass().getComponentType();
            ownClass = layoutClass;
        }

        assertionsDisabled = !layoutClass.desiredAssertionStatus();
    }

    public RadialLayout() {
    }

    /**
     * Returns one label entry per non-null value, in point order; pointCount must not exceed what
     * values.if__3 can supply. Mode 1 takes the label format and scale from one pair of settings
     * getters, and any other mode takes them from the other pair.
     */
    static ArrayList layoutRadial(b canvas, blw series, com.aspose.ms.System.Drawing.Rectangle bounds, int pointCount) {
        iw settings = series.continue_();
        int mode = series.i();
        ct labelFormat;
        ct scale;
        if (mode == 1) {
            labelFormat = settings.new__3();
            scale = settings.throws_();
        } else {
            labelFormat = settings.byte__2();
            scale = settings.default_();
        }

        settings.native_().size();
        ArrayList labels = new ArrayList();
        double centerX = bounds.goto_() + bounds.else_() / 2.0D;
        double centerY = bounds.long_() + bounds.for__3() / 2.0D;
        double radius = bounds.else_() / 2;
        // With 4 points the step is pi/2, so the angles run 90, 0, -90 and -180 degrees: top,
        // right, bottom, left. The order is clockwise because y is subtracted from the center.
        double angleStep = 6.283185307179586D / pointCount;
        int seriesIndex = series.l();
        ArrayList outline = new ArrayList();
        ArrayList points = new ArrayList();
        ik values = series.synchronized_();
        // Points start at the top and advance clockwise.
        double angle = 1.5707963267948966D;

        for (int index = 0; index < pointCount; ++index) {
            im value = values.if__3(index);
            if (value != null) {
                // The distance is the value's position between scale.static_() and
                // scale.import_(), times the radius. With bounds 0 and 10, value 5 and radius 100
                // it is 50, and the label below then sits at 60.
                double distance = radius * com.aspose.ms.System.msMath.abs(value.super_() - scale.static_()) / (scale.import_() - scale.static_());
                double x = centerX + distance * Math.cos(angle);
                double y = centerY - distance * Math.sin(angle);
                com.aspose.ms.System.Drawing.PointF point = new com.aspose.ms.System.Drawing.PointF((float) x, (float) y);
                outline.addItem(point.int__2());
                points.addItem(point.int__2());
                series.implements_().do__6((float) x, (float) y, series.implements_().for_());
                // Labels sit slightly outside the data point.
                distance *= 1.2D;
                x = centerX + distance * Math.cos(angle);
                y = centerY - distance * Math.sin(angle);
                // drawLabels reads these slots by position: series index, point index, label
                // position, label format and radius.
                Object[] entry = new Object[]{Integer.valueOf(seriesIndex), Integer.valueOf(index), new com.aspose.ms.System.Drawing.PointF((float) x, (float) y), labelFormat, Double.valueOf(radius)};
                labels.addItem(entry);
            } else {
                // A missing value leaves a null gap in the outline but puts the center in the
                // point list, so the point list keeps exactly one entry per index.
                outline.addItem(null);
                points.addItem(new com.aspose.ms.System.Drawing.PointF((float) centerX, (float) centerY));
            }

            // Close the outline by repeating the first point.
            if (index == pointCount - 1) {
                // Recomputes the first point at the start angle instead of reusing the list entry;
                // a null first value closes the outline with a null.
                im first = values.if__3(0);
                if (first != null) {
                    double firstDistance = radius * com.aspose.ms.System.msMath.abs(first.super_() - scale.static_()) / (scale.import_() - scale.static_());
                    double firstX = centerX + firstDistance * Math.cos(1.5707963267948966D);
                    double firstY = centerY - firstDistance * Math.sin(1.5707963267948966D);
                    outline.addItem((new com.aspose.ms.System.Drawing.PointF((float) firstX, (float) firstY)).int__2());
                } else {
                    outline.addItem(null);
                }
            }

            angle -= angleStep;
        }

        // When j() equals 59 the point list is stored as a path; otherwise the outline is drawn,
        // but only if it holds more than one entry.
        if (series.j() != 59) {
            if (outline.size() > 1) {
                ke.do__9(canvas, series, outline, bounds.this_());
            }
        } else {
            storePoints(canvas, points, series);
        }

        return labels;
    }

    /**
     * Draws the entries in list order; the radius, stored as a double, is converted to int before
     * the call.
     */
    static void drawLabels(b canvas, iw settings, ArrayList labels) {
        for (int index = 0; index < labels.size(); ++index) {
            Object[] entry = (Object[]) labels.get_Item(index);
            int seriesIndex = (Integer) entry[0];
            int pointIndex = (Integer) entry[1];
            com.aspose.ms.System.Drawing.PointF position = ((com.aspose.ms.System.Drawing.PointF) entry[2]).int__2();
            ct labelFormat = (ct) entry[3];
            int radius = com.aspose.ms.System.Convert.toInt32(entry[4]);
            ke.do__20(canvas, labelFormat, seriesIndex, pointIndex, position.int__2(), radius);
        }

    }

    /**
     * Builds a PointF array the same length as the list, feeds it to a new path object, and passes
     * that path to transient_() first and then to protected_().
     */
    private static void storePoints(b canvas, IList points, blw series) {
        Class elementClass = pointClass;
        if (elementClass == null) {
            elementClass = (new com.aspose.ms.System.Drawing.PointF[]{}).getClass().getComponentType();
            pointClass = elementClass;
        }

        com.aspose.ms.System.Drawing.PointF[] pointArray = (com.aspose.ms.System.Drawing.PointF[]) com.aspose.ms.System.Array.unboxing(com.aspose.ms.System.Array.createInstance(com.aspose.ms.lang.Operators.typeOf(elementClass), points.size()));

        for (int index = 0; index < points.size(); ++index) {
            ((com.aspose.ms.System.Drawing.PointF) points.get_Item(index)).int__2().do__7(pointArray[index]);
        }

        com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();
        path.for__4(pointArray);
        series.transient_().do__9(path);
        series.protected_().do__14(path);
    }

    public void copyFields(RadialLayout target) {
    }

    public RadialLayout copy() {
        RadialLayout result = new RadialLayout();
        this.copyFields(result);
        return result;
    }

    public Object clone() {
        return this.copy();
    }

    private boolean matches(RadialLayout other) {
        return true;
    }

    /**
     * Null throws AssertionError only when assertions are enabled, and otherwise gives false. Any
     * RadialLayout, including this one, compares equal.
     */
    public boolean equals(Object other) {
        if (!assertionsDisabled && other == null) {
            throw new AssertionError();
        } else if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, other)) {
            return false;
        } else if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, other)) {
            return true;
        } else if (!(other instanceof RadialLayout)) {
            return false;
        } else {
            return this.matches((RadialLayout) other);
        }
    }

    public static boolean isEqual(RadialLayout first, RadialLayout second) {
        return first.equals(second);
    }

    public Object Clone() {
        return this.copy();
    }

    public void CloneTo(Object target) {
        this.copyFields((RadialLayout) target);
    }
}
