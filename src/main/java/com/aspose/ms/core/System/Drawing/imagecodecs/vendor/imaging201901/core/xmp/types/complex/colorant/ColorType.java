package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.Enum;

/**
 Type of colorant.
 {@link #Spot} a spot color, given by name+color
 {@link #Process} a process color (4/6/8-color process)

*/
public final class ColorType extends Enum
{
   /**
    Process color.
   */
   public final static int Process = 1;
   /**
    Spot color.
   */
   public final static int Spot = 2;

   static
   {
      Enum.register(new SimpleEnum(ColorType.class, Integer.class)
      {
         {
            addConstant("Process", Process);
            addConstant("Spot", Spot);
         }
      });
   }

   /**
    * A private constructor, because the class only holds constants.
    */
   private ColorType()
   {
   }
}
