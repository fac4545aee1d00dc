/*
 * Declares integer constants 0 to 8 for motion path point kinds, None followed by four plain kinds
 * and their four curve variants, and registers them with the shared enum helper when the class
 * loads; the private constructor keeps instances from being made.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class MotionPathPointsTypeEx extends Enum {
  public final static int None = 0;
  public final static int Auto = 1;
  public final static int Corner = 2;
  public final static int Straight = 3;
  public final static int Smooth = 4;
  public final static int CurveAuto = 5;
  public final static int CurveCorner = 6;
  public final static int CurveStraight = 7;
  public final static int CurveSmooth = 8;

  private MotionPathPointsTypeEx() { }

  // Registers this constant set and its value type with the enum helper.
  static {
    java.lang.Class enumClass = MotionPathPointsTypeEx.javaClass;
    if (enumClass == null) {
      // The component type of an empty array yields the class object, which is then kept in the
      // static field for reuse.
      enumClass = new MotionPathPointsTypeEx[0].getClass().getComponentType();
      MotionPathPointsTypeEx.javaClass = enumClass;
    }

    java.lang.Class valueClass = MotionPathPointsTypeEx.integerClass;
    if (valueClass == null) {
      valueClass = new Integer[0].getClass().getComponentType();
      MotionPathPointsTypeEx.integerClass = valueClass;
    }

    register(new arw(enumClass, valueClass));
  }
  static java.lang.Class javaClass;
  static java.lang.Class integerClass;
}
