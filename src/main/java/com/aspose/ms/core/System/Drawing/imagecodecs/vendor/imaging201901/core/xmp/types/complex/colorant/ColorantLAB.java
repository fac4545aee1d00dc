package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 RDF representation of a LAB color.

 A component: -128 to 127
 B component: -128 to 127
 L component: 0 to 100

*/
public final class ColorantLAB extends ColorantBase
{
   /**
    minimal A component value
   */
   public final static int MinA = -128;
   /**
    maximal A component value
   */
   public final static int MaxA = 127;
   /**
    minimal B component value
   */
   public final static int MinB = -128;
   /**
    maximal B component value
   */
   public final static int MaxB = 127;
   /**
    minimal L component value
   */
   public final static float MinL = 0;
   /**
    maximal L component value
   */
   public final static float MaxL = 100;
   /**
    a component
   */
   private int a;
   /**
    b component
   */
   private int b;
   /**
    l component
   */
   private float l;
   /**
    lab ctor
   */
   public ColorantLAB()
   {
      // Sets the mode to Lab. The components start at 0, which lies within every range (A and B
      // run from -128 to 127, L from 0 to 100).
      super(ColorMode.Lab);
   }
   /**
    Initializes a LAB colorant instance
    @param a the A component
    @param b the B component
    @param l the L component
   */
   public ColorantLAB(int a, int b, float l)
   {
      // The base constructor sets the mode first. All three components are validated before any is
      // stored, so a bad value aborts before any field changes.
      this();
      validateAComponent("A", a);
      validateBComponent("B", b);
      validateLComponent("L", l);
      setA(a);
      setB(b);
      setL(l);
   }
   /**
    a component
   */
   public final int getA()
   {
      return a;
   }

   public final void setA(int value)
   {
      // A and B accept integers from -128 to 127 inclusive. A value such as 128 throws and leaves
      // the field unchanged.
      validateAComponent("A", value);
      a = value;
   }
   /**
    b component
   */
   public final int getB()
   {
      return b;
   }

   public final void setB(int value)
   {
      validateBComponent("B", value);
      b = value;
   }
   /**
    l component
   */
   public final float getL()
   {
      return l;
   }

   public final void setL(float value)
   {
      // L is a float checked against 0 to 100 inclusive. NaN passes, because both comparisons are
      // false.
      validateLComponent("L", value);
      l = value;
   }

   private void validateAComponent(String paramName, int value)
   {
      if (value < MinA || value > MaxA)
      {
         throw new ArgumentOutOfRangeException("paramName", StringExtensions.format("{0}: value should be in range: {1} to {2}", paramName, MinA, MaxA));
      }
   }

   private void validateBComponent(String paramName, int value)
   {
      if (value < MinB || value > MaxB)
      {
         throw new ArgumentOutOfRangeException("paramName", StringExtensions.format("{0}: value should be in range: {1} to {2}", paramName, MinB, MaxB));
      }
   }

   private void validateLComponent(String paramName, float value)
   {
      if (value < MinL || value > MaxL)
      {
         throw new ArgumentOutOfRangeException("paramName", StringExtensions.format("{0}: value should be in range: {1} to {2}", paramName, MinL, MaxL));
      }
   }

   /**
    XMP stamp representation
    @return XMP stamp representation
   */
   @Override
   public String getXmpRepresentation()
   {
      msStringBuilder result = new msStringBuilder();
      // A and B are written as integers and L as a single-precision float, after the base entries.
      result.append(super.getXmpRepresentation());
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Lab.A, Int32Extensions.toString(this.getA()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Lab.B, Int32Extensions.toString(this.getB()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Lab.L, SingleExtensions.toString(this.getL()), '\n');

      return result.toString();
   }
}
