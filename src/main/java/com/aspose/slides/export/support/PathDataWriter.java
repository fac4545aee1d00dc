/*
 * Turns a GeometryList into a path-markup string by walking it as a visitor: serialize starts a
 * fresh builder, optionally prefixes the fill rule, and lets the list call back into the visit and
 * write methods, which append commands in traversal order. The atSegmentStart flag, set by
 * visitStart and cleared by the first point written, makes each figure open with a single M and
 * join later pieces with L. visitClose appends Z for closed figures.
 */
package com.aspose.slides.export.support;

import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Array;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.System.Text.msStringBuilder;

// <summary>
// PathDataWriter builds path markup: it visits path nodes, segments and
// geometry (arcs as curves) and emits the equivalent path commands (M, L, C, Z) into the builder.
// </summary>
public class PathDataWriter extends ElementVisitor
{
  private msStringBuilder builder;
  private boolean atSegmentStart;

  public String serialize(GeometryList geometryList)
  {
    // A new builder per call keeps output from an earlier list out of this one; the visit methods
    // depend on it being set here.
    builder = new msStringBuilder();
    if (geometryList.getFillRule() == 1)
      builder.append("F 1 ");
    geometryList.accept(this);
    return builder.toString();
  }

//-------------------------------------------------------
//	Branch Node
//-------------------------------------------------------

  public void visitStart(PathNode pathnode)
  {
    atSegmentStart = true;
  }

  public void visitClose(PathNode pathnode)
  {
    if (pathnode.isClosed())
    {
      builder.append("Z");
    }
  }

//-------------------------------------------------------
//	Branch Segments
//-------------------------------------------------------

  public void writeSegments(PathSegments pathsegments)
  {
    // An empty point list writes nothing and leaves atSegmentStart set, so the next piece still
    // opens the figure with M.
    if (pathsegments.getPoints().size() <= 0)
    {
      return;
    }
    int i = 0;
    if (atSegmentStart)
    {
      // For points p0, p1, p2 at a figure start this writes M for p0, then L for p1 and p2;
      // mid-figure, all three become L.
      writeMoveTo(pathsegments.getPoints().get_Item(i++).copy());
      atSegmentStart = false;
    }
    for (int j = i; j < pathsegments.getPoints().size(); j++)
    {
      writeLineTo(pathsegments.getPoints().get_Item(j).copy().copy());
    }
  }

//-------------------------------------------------------
//	Leaf Geometry
//-------------------------------------------------------

  public void writeGeometry(PathGeometry pathgeometry)
  {
    if (atSegmentStart)
    {
      writeMoveTo(pathgeometry.getBezier().getStartPoint().copy());
      atSegmentStart = false;
    }
    else
    {
      writeLineTo(pathgeometry.getBezier().getStartPoint().copy());
    }
    PathPoint[] curvePoint = (PathPoint[]) Array.unwrap(Array.createInstance(Operators.getType(PathPoint.class), 3));

    curvePoint[0] = pathgeometry.getBezier().getControlPoint1().copy();
    curvePoint[1] = pathgeometry.getBezier().getControlPoint2().copy();
    curvePoint[2] = pathgeometry.getBezier().getEndPoint().copy();
    writeCurveTo(curvePoint);
  }

  // An arc is written as its Bezier curves, joined to the figure like a curve.
  public void visitAdjustment(ArcAngles arc)
  {
    // points[0] is the arc's start and each following group of three is one cubic: two control
    // points, then an end point.
    PathPoint[] points = arc.getBezierPoints();
    if (atSegmentStart)
      writeMoveTo(points[0]);
    else
      writeLineTo(points[0]);
    atSegmentStart = false;
    // With 7 points the loop writes curves from points 1–3 and 4–6; an incomplete trailing group
    // is not written.
    for (int i = 1; i + 2 < points.length; i += 3)
      writeCurveTo(new PathPoint[] { points[i], points[i + 1], points[i + 2] });
  }

//-------------------------------------------------------
//	Private Function
//-------------------------------------------------------

  private void writeMoveTo(PathPoint pathpoint)
  {
    builder.append("M");
    writePoint(pathpoint.copy());
  }

  private void writeLineTo(PathPoint pathpoint)
  {
    builder.append("L");
    writePoint(pathpoint.copy());
  }

  private void writeCurveTo(PathPoint[]pathpoint)
  {
    builder.append("C");
    for (int i = 0; i < Array.wrap(pathpoint).getLength(); i++)
    {
      writePoint(pathpoint[i].copy());
    }
  }

  /**
   * Each point becomes x,y plus a space, so output reads like "Mx,y Lx,y Cx1,y1 x2,y2 x3,y3 " with
   * no space between a letter and its first coordinate.
   */
  private void writePoint(PathPoint pathpoint)
  {
    builder.append(ValueFormatter.formatFloat(pathpoint.getX()));
    builder.append(",");
    builder.append(ValueFormatter.formatFloat(pathpoint.getY()));
    builder.append(" ");
  }
}
