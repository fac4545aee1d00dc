/*
 * Parses a polygon-set record into a jagged array of points, reports its encoded byte length and
 * hands the points to the play context when the record is played. The layout is a polygon count,
 * then one point count per polygon, then every point in order at four bytes each.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Point;
import java.io.IOException;

final class PolyPolygonRecord
  extends ha
{
  public void do__4(byte[] data, int offset, int recordSize)
    throws et, IOException
  {
    short numberOfPolygons = eo.if__2(data, offset);
    offset += 2;
    // Long arithmetic keeps the check from overflowing: the count must be non-negative and the
    // table of per-polygon counts must fit in the bytes left.
    if ((numberOfPolygons < 0) || (2L * numberOfPolygons > (long)data.length - offset)) {
      throw new et("Error reading PolyPolygon record.");
    }
    long pointsStart = offset + 2L * numberOfPolygons;
    this.points = new Point[numberOfPolygons][];
    int totalPoints = 0;
    for (int i = 0; i < numberOfPolygons; i++) {
      short numberOfPoints = eo.if__2(data, offset);
      offset += 2;
      // Checks the running point total against the bytes after the count table. For example,
      // counts 3 and 4 need 28 bytes from pointsStart on.
      if ((numberOfPoints < 0) || (4L * ((long)totalPoints + numberOfPoints) > data.length - pointsStart)) {
        throw new et("Error reading PolyPolygon record.");
      }
      this.points[i] = new Point[numberOfPoints];
      totalPoints += numberOfPoints;
    }
    // Because the first loop consumed the whole count table, offset now equals pointsStart.
    for (int i = 0; i < this.points.length; i++) {
      for (int j = 0; j < this.points[i].length; j++) {
        this.points[i][j] = eo.char_(data, offset);
        offset += 4;
      }
    }
  }
  
  public void do__5(byte[] data, int offset) {}
  
  public int do__3()
  {
    return 1336;
  }
  
  public int if__2()
  {
    int totalPoints = 0;
    for (int i = 0; i < this.points.length; i++) {
      totalPoints += this.points[i].length;
    }
    // Mirrors the parsed layout. For two polygons of 3 and 4 points the result is 2 + 2*2 + 4*7 =
    // 34.
    return 2 + 2 * this.points.length + 4 * totalPoints;
  }
  
  Point[][] points;
  
  public void do__7(as context, gg metafile, int recordNumber)
    throws et
  {
    context.for__7(this.points);
    super.do__7(context, metafile, recordNumber);
  }
}
