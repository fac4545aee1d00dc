/*
 * Defines the integer codes for colorant color modes: CMYK is 1, RGB is 2 and LAB is 3.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.Enum;

/**
 Mode of colorant.
*/
public final class ColorMode extends Enum
{
   /**
    CMYK color mode.
   */
   public final static int Cmyk = 1;
   /**
    RGB color mode.
   */
   public final static int Rgb = 2;
   /**
    LAB color mode.
   */
   public final static int Lab = 3;

   /**
    * Runs once when the class is initialized and registers each code under its name with
    * Enum.register.
    */
   static
   {
      Enum.register(new SimpleEnum(ColorMode.class, Integer.class)
      {
         {
            addConstant("Cmyk", Cmyk);
            addConstant("Rgb", Rgb);
            addConstant("Lab", Lab);
         }
      });
   }

   /**
    * The private constructor means only the static codes are used; no instances are created.
    */
   private ColorMode()
   {
   }
}
