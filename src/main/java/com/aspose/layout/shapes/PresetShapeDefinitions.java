package com.aspose.layout.shapes;

import com.aspose.layout.paths.LineElement;
import com.aspose.layout.paths.PathCollection;
import com.aspose.layout.paths.PathNode;
import com.aspose.layout.paths.PatternContext;
import com.aspose.layout.paths.ShapeElement;

/**
 * The checks that decide which text elements are grouped into lines. Sizes (heights) count as
 * equal when they differ by at most the tolerance times the larger one.
 */
public final class PresetShapeDefinitions
{
    /** When set, grouping leaves out a run's first node whose text does not start with a letter. */
    public static boolean useGrouping = false;

    private static float tolerance = 0.1f;

    private PresetShapeDefinitions()
    {
    }

    public static float getTolerance()
    {
        return tolerance;
    }

    public static void setTolerance(float value)
    {
        tolerance = value;
    }

    private static boolean sameSize(ShapeElement a, ShapeElement b)
    {
        float ha = a.getBounds().getHeight();
        float hb = b.getBounds().getHeight();
        return Math.abs(ha - hb) <= tolerance * Math.max(ha, hb);
    }

    private static boolean sameBaseline(ShapeElement a, ShapeElement b)
    {
        float h = Math.max(a.getBounds().getHeight(), b.getBounds().getHeight());
        return Math.abs(a.getBounds().getBottom() - b.getBounds().getBottom()) <= tolerance * h;
    }

    /** Neighbours of one kind (plain element or group) with the same size on the same baseline. */
    public static boolean isSameType(ShapeElement a, ShapeElement b)
    {
        return a.getClass() == b.getClass() && sameSize(a, b) && sameBaseline(a, b);
    }

    /** Two different elements, both with text, of the same size. */
    public static boolean isPairable(ShapeElement a, ShapeElement b)
    {
        return a != b && a.getText().length() > 0 && b.getText().length() > 0 && sameSize(a, b);
    }

    /** No other node of paths stands in the horizontal gap between a and b at their height. */
    public static boolean isGroupable(ShapeElement a, ShapeElement b, PathCollection paths)
    {
        ShapeElement.Bounds ba = a.getBounds();
        ShapeElement.Bounds bb = b.getBounds();
        float left = Math.min(ba.getRight(), bb.getRight());
        float right = Math.max(ba.getLeft(), bb.getLeft());
        float top = Math.max(ba.getTop(), bb.getTop());
        float bottom = Math.min(ba.getBottom(), bb.getBottom());
        if (right <= left || paths == null)
        {
            return true;
        }
        for (PathNode n : paths)
        {
            ShapeElement s = n.getShape();
            if (s == a || s == b)
            {
                continue;
            }
            ShapeElement.Bounds o = n.getBounds();
            if (o.getLeft() < right && o.getRight() > left && o.getTop() < bottom && o.getBottom() > top)
            {
                return false;
            }
        }
        return true;
    }

    /** val is not the group and not in it yet. */
    public static boolean canAppend(ShapeElement val, PatternContext group)
    {
        return val != group && !group.contains(val);
    }

    /** val stands on elem's line: same baseline and size. */
    public static boolean isLineCompatible(LineElement elem, ShapeElement val)
    {
        return sameBaseline(elem, val) && sameSize(elem, val);
    }

    /** val is at most one text height away from elem and nothing of paths stands between them. */
    public static boolean canMerge(LineElement elem, ShapeElement val, PathCollection paths)
    {
        ShapeElement.Bounds e = elem.getBounds();
        ShapeElement.Bounds v = val.getBounds();
        float gap = Math.max(v.getLeft() - e.getRight(), e.getLeft() - v.getRight());
        return gap <= e.getHeight() && isGroupable(elem, val, paths);
    }
}
