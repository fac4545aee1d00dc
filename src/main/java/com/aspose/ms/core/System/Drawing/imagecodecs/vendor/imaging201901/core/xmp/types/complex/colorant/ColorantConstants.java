package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

/**
 Colorant constants.

*/
class ColorantConstants // class for internal use
{
   /**
    * This prefix begins every colorant field name and is the namespace prefix passed to the base
    * type.
    */
   public static final String Prefix = "xmpG";
}
