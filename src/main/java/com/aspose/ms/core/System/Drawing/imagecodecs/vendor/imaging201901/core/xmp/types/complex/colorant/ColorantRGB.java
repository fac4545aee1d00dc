package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.ByteExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/**

 Represents additive rgb colorant safe for use as spot colors.

*/
public final class ColorantRGB extends ColorantBase
{
   /**
    red
   */
   private byte red;
   /**
    green
   */
   private byte green;
   /**
    blue
   */
   private byte blue;

   /**
    parameterless ctor
   */
   public ColorantRGB()
   {
      // Sets the mode to Rgb. All channels start at 0.
      super(ColorMode.Rgb);
   }

   /**
    init colorant with rgb values
    @param red red
    @param green green
    @param blue blue
   */
   public ColorantRGB(byte red, byte green, byte blue)
   {
      // There is no range check, because every byte value is accepted as it stands.
      this();
      this.setRed(red);
      this.setGreen(green);
      this.setBlue(blue);
   }
   /**
    red
   */
   public final byte getRed()
   {
      return red;
   }
   public final void setRed(byte value)
   {
      red = value;
   }
   /**
    green
   */
   public final byte getGreen()
   {
      return green;
   }
   public final void setGreen(byte value)
   {
      green = value;
   }

   /**
    blue
   */
   public final byte getBlue()
   {
      return blue;
   }
   public final void setBlue(byte value)
   {
      blue = value;
   }

   /**
    XMP stamp representation
    @return XMP stamp representation
   */
   @Override
   public String getXmpRepresentation()
   {
      msStringBuilder result = new msStringBuilder();
      // The channels are written after the base entries in the order red, green, blue, each
      // formatted with ByteExtensions.
      result.append(super.getXmpRepresentation());
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Rgb.Red, ByteExtensions.toString(this.getRed()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Rgb.Green, ByteExtensions.toString(this.getGreen()), '\n');
      result.appendFormat("<{0}>{1}</{0}>{2}", ColorantFields.Rgb.Blue, ByteExtensions.toString(this.getBlue()), '\n');
      return result.toString();
   }
}
