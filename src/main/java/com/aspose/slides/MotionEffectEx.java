/*
 * Holds a motion animation behavior (from, to and by points, a rotation center, origin, path edit
 * mode, angle and a motion path) and converts it to and from the cav XML record. readXml copies
 * the record's scalars and path, replaces each point only when its child element is present, then
 * lets the base class read its part. writeXml builds a new record, writes only points whose
 * coordinates are both set, then calls the base class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Drawing.PointF;

import java.awt.geom.Point2D;

public class MotionEffectEx extends BehaviorEx {
  /**
   * NaN in either coordinate marks a point as unset; writeXml skips such points, so a fresh effect
   * writes none of the four.
   */
  PointF from = new PointF(Float.NaN,Float.NaN);
  PointF to = new PointF(Float.NaN,Float.NaN);
  PointF by = new PointF(Float.NaN,Float.NaN);
  PointF rotationCenter = new PointF(Float.NaN, Float.NaN);
  int origin;
  MotionPathEx path;
  int pathEditMode;
  float angle;

  PointF fromValue()
  {
    return from;
  }

  /**
   * Public accessors convert between the AWT point type and the internal PointF; the package-level
   * Value methods work on PointF directly.
   */
  public Point2D.Float getFrom() {
    return fromValue().toPoint();
  }

  void setFromValue(PointF value)
  {
    value.assign(from);
  }

  public void setFrom(Point2D.Float value) {
    setFromValue(PointF.fromPoint(value));
  }

  PointF toValue()
  {
    return to;
  }

  public Point2D.Float getTo() {
    return toValue().toPoint();
  }

  void setToValue(PointF value)
  {
    value.assign(to);
  }

  public void setTo(Point2D.Float value) {
    setToValue(PointF.fromPoint(value));
  }

  PointF byValue()
  {
    return by;
  }

  public Point2D.Float getBy() {
    return byValue().toPoint();
  }

  void setByValue(PointF value)
  {
    value.assign(by);
  }

  public void setBy(Point2D.Float value) {
    setByValue(PointF.fromPoint(value));
  }

  PointF rotationCenterValue()
  {
    return rotationCenter;
  }

  public Point2D.Float getRotationCenter()
  {
    return rotationCenterValue().toPoint();
  }

  void setRotationCenterValue(PointF value)
  {
    value.assign(rotationCenter);
  }

  public void setRotationCenter(Point2D.Float value)
  {
    setRotationCenterValue(PointF.fromPoint(value));
  }

  public int getOrigin()
  {
    return origin;
  }

  public void setOrigin(int value)
  {
    origin = value;
  }

  public MotionPathEx getPath()
  {
    return path;
  }

  public void setPath(MotionPathEx value)
  {
    path = value;
  }

  public int getPathEditMode()
  {
    return pathEditMode;
  }

  public void setPathEditMode(int value)
  {
    pathEditMode = value;
  }

  public float getAngle()
  {
    return angle;
  }

  public void setAngle(float value)
  {
    angle = value;
  }

  @Override
  void readXml(AnimationBehavior element)
  {
    // The cast throws ClassCastException if the behavior passed in is not a cav record.
    cav motion = (cav)element;

    setOrigin(motion.origin);
    setPathEditMode(motion.pathEditMode);
    setAngle(motion.angle);
    // A new path object is created from the record's path type and point type.
    setPath(MotionPathEx.create(motion.pathType, motion.pathPointsType));

    if (motion.fromElement != null)
    {
      // A present element replaces the point with a new object; a missing x or y attribute reads
      // as 0.0, so the point then counts as set, while an absent element keeps the previous value,
      // NaN on a new effect.
      from = new PointF();
      from.setX(motion.fromElement.getFloatAttribute("x", "", 0.0F));
      from.setY(motion.fromElement.getFloatAttribute("y", "", 0.0F));
    }

    if (motion.toElement != null)
    {
      to = new PointF();
      to.setX(motion.toElement.getFloatAttribute("x", "", 0.0F));
      to.setY(motion.toElement.getFloatAttribute("y", "", 0.0F));
    }

    if (motion.byElement != null)
    {
      by = new PointF();
      by.setX(motion.byElement.getFloatAttribute("x", "", 0.0F));
      by.setY(motion.byElement.getFloatAttribute("y", "", 0.0F));
    }

    if (motion.rotationCenterElement != null)
    {
      rotationCenter = new PointF();
      rotationCenter.setX(motion.rotationCenterElement.getFloatAttribute("x", "", 0.0F));
      rotationCenter.setY(motion.rotationCenterElement.getFloatAttribute("y", "", 0.0F));
    }

    super.readXml(element);
  }

  @Override
  void writeXml(AnimationBehavior[] element)
  {
    // The array is a one-slot out parameter: slot 0 receives the new record before the base class
    // is called with the same array.
    element[0] = new cav();
    cav motion = (cav)element[0];

    // Casting to byte keeps only the low 8 bits, so an origin of 300 would be written as 44.
    motion.origin = (byte)getOrigin();
    motion.pathEditMode = (byte)getPathEditMode();
    motion.angle = getAngle();

    motion.pathType = MotionPathEx.getPathType(path);
    motion.pathPointsType = MotionPathEx.getPathPointsType(path);

    // Elements are created through the presentation document, using whatever prefix it already
    // maps to the PresentationML main namespace.
    bon doc = shape.ctx.part.document().getPresentation();
    String uri = "http://schemas.openxmlformats.org/presentationml/2006/main";
    String prefix = doc.namespaces( ).getPrefixOfNamespace(uri);

    // Only points whose coordinates have been set are written.
    if (!Float.isNaN(from.getX()) && !Float.isNaN(from.getY()))
    {
      // Both coordinates must be set; a point like (5, NaN) is left out entirely.
      motion.fromElement = (XmlElement)doc.createElement(prefix, "from", uri);

      motion.fromElement.initialize();
      motion.fromElement.setFloatAttribute("x", "", from.getX());
      motion.fromElement.setFloatAttribute("y", "", from.getY());
    }

    if (!Float.isNaN(to.getX()) && !Float.isNaN(to.getY()))
    {
      motion.toElement = (XmlElement)doc.createElement(prefix, "to", uri);

      motion.toElement.initialize();
      motion.toElement.setFloatAttribute("x", "", to.getX());
      motion.toElement.setFloatAttribute("y", "", to.getY());
    }

    if (!Float.isNaN(by.getX()) && !Float.isNaN(by.getY()))
    {
      motion.byElement = (XmlElement)doc.createElement(prefix, "by", uri);

      motion.byElement.initialize();
      motion.byElement.setFloatAttribute("x", "", by.getX());
      motion.byElement.setFloatAttribute("y", "", by.getY());
    }

    if (!Float.isNaN(rotationCenter.getX()) && !Float.isNaN(rotationCenter.getY()))
    {
      // The rotation center is written under the element name rCtr.
      motion.rotationCenterElement = (XmlElement)doc.createElement(prefix, "rCtr", uri);

      motion.rotationCenterElement.initialize();
      motion.rotationCenterElement.setFloatAttribute("x", "", rotationCenter.getX());
      motion.rotationCenterElement.setFloatAttribute("y", "", rotationCenter.getY());
    }

    super.writeXml(element);
  }
}
