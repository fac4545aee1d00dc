package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**

 Base class for colorants.

*/
public abstract class ColorantBase extends ComplexTypeBase
{
   /**
    Potential name of colorant
   */
   private String swatchName;
   /**
    type of colorant
   */
   private int colorType;

   /**
    * Entries are added to values at construction. The swatch name is still null and the type is
    * still 0 at this point. Later calls to setSwatchName or setColorType update both the fields
    * and these stored entries.
    */
   protected ColorantBase(int colorantMode)
   {
      // The namespace URI and the xmpG prefix are combined with the field names in ColorantFields,
      // such as xmpG:mode.
      super(ColorantConstants.Prefix, "http://ns.adobe.com/xap/1.0/g/");
      setMode(colorantMode);
      add(ColorantFields.SwatchName, getSwatchName());
      add(ColorantFields.Type, getColorType());
   }
   /**
    Color Mode
   */
   public final int getMode()
   {
      // Unboxes the mode stored by the constructor. The entry is always present, because every
      // subclass passes a mode to super.
      return (Integer) values.get_Item(ColorantFields.Mode);
   }

   private void setMode(int value)
   {
      values.set_Item(ColorantFields.Mode, value);
   }
   /**
    Name of swatch
   */
   public final String getSwatchName()
   {
      return swatchName;
   }

   public final void setSwatchName(String value)
   {
      swatchName = value;
      values.set_Item(ColorantFields.SwatchName, value);
   }
   /**
    Colorant type
   */
   public final int getColorType()
   {
      return colorType;
   }

   public final void setColorType(int value)
   {
      colorType = value;
      values.set_Item(ColorantFields.Type, value);
   }

   /**

    XMP stamp representation

    @return XMP stamp representation

   */
   @Override
   public String getXmpRepresentation()
   {
      msStringBuilder sb = new msStringBuilder();
      // Writes one element per stored entry, in the order the values collection yields them. For
      // example, xmpG:mode with the value 1 gives <xmpG:mode>1</xmpG:mode> and a newline.
      Iterator iterator = values.iterator();
      try
      {
         while (iterator.hasNext())
         {
            KeyValuePair<String, Object> keyValuePair = (KeyValuePair<String, Object>) iterator.next();
            sb.appendFormat("<{0}>{1}</{0}>{2}", keyValuePair.getKey(), keyValuePair.getValue(), '\n');
         }
      }
      finally
      {
         // Disposes the iterator only if it supports disposal. The finally block makes this happen
         // even when formatting throws.
         if (Operators.is(iterator, IDisposable.class))
         {
            ((IDisposable) iterator).dispose();
         }
      }
      return sb.toString();
   }
}
