/*
 * Holds a CMYK colorant's four ink values, each kept between 0 and 100 by a check in every setter.
 * The base class, given the CMYK mode, stores the mode, swatch name and type entries. The ink
 * values are kept only in this class's fields, so getXmpRepresentation first writes the base
 * entries and then appends one element per ink, in the order black, cyan, magenta, yellow.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 RDF representation of a CMYK colorant.

*/
public final class ColorantCMYK extends ColorantBase
{
   /**
    * Each ink starts at 0 after the no-argument constructor, which is inside the allowed range.
    */
   private float black;
   private float cyan;
   private float magenta;
   private float yellow;

   public ColorantCMYK()
   {
      // The mode is fixed here, because the base class's mode setter is private.
      super(ColorMode.Cmyk);
   }

   /**
    maximal color value.
   */
   public final static float ColorValueMax = 100;

   /**
    minimal color value.
   */
   public final static float ColorValueMin = 0;
   /**
    black
   */
   public final float getBlack()
   {
      return black;
   }

   public final void setBlack(float value)
   {
      validateColorValue(value, "Black");
      black = value;
   }

   /**
    * Arguments come in the order black, cyan, magenta, yellow. All four are checked before any
    * field is set, so for example (50, 120, 0, 0) throws on cyan and black is never assigned.
    */
   public ColorantCMYK(float black, float cyan, float magenta, float yellow)
   {
      this();
      validateColorValue(black, "black");
      validateColorValue(cyan, "cyan");
      validateColorValue(magenta, "magenta");
      validateColorValue(yellow, "yellow");
      setBlack(black);
      setCyan(cyan);
      setMagenta(magenta);
      setYellow(yellow);
   }

   /**
    Cyan
   */
   public final float getCyan()
   {
      return cyan;
   }

   public final void setCyan(float value)
   {
      validateColorValue(value, "Cyan");
      cyan = value;
   }

   /**
    Magenta
   */
   public final float getMagenta()
   {
      return magenta;
   }

   public final void setMagenta(float value)
   {
      validateColorValue(value, "Magenta");
      magenta = value;
   }

   /**
    Yellow
   */
   public final float getYellow()
   {
      return yellow;
   }

   public final void setYellow(float value)
   {
      validateColorValue(value, "Yellow");
      yellow = value;
   }

   private void validateColorValue(float value, String paramName)
   {
      // Both bounds are inclusive: 0 and 100 pass, while -0.1 and 100.5 throw.
      if (value < ColorValueMin || value > ColorValueMax)
      {
         // The message starts with the field name, such as "Cyan", so the caller can see which
         // value failed.
         throw new ArgumentOutOfRangeException("paramName", StringExtensions.format("{0}: value should be in range: {1} to {2}", paramName, ColorValueMin, ColorValueMax));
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
      // The base entries come first, and every element, here and in the base, ends with a newline.
      result.append(super.getXmpRepresentation());
      // The tag comes from "xmpG" plus ":black", so this writes <xmpG:black>value</xmpG:black>.
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Cmyk.Black, SingleExtensions.toString(this.getBlack()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Cmyk.Cyan, SingleExtensions.toString(this.getCyan()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Cmyk.Magenta, SingleExtensions.toString(this.getMagenta()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Cmyk.Yellow, SingleExtensions.toString(this.getYellow()), '\n');
      return result.toString();
   }
}
