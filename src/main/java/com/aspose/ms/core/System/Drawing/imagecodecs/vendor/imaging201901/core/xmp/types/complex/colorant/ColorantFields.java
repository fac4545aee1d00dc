package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.colorant;

import com.aspose.ms.System.StringExtensions;

/**
 Field names of the colorant XMP properties.

*/
class ColorantFields // class for internal use
{
   /**
    Color mode of colorant
   */
   public final static String Mode = StringExtensions.concat(ColorantConstants.Prefix, ":mode");
   /**
    Potential name of colorant
   */
   public final static String SwatchName = StringExtensions.concat(ColorantConstants.Prefix, ":swatchName");
   /**
    type of colorant
   */
   public final static String Type = StringExtensions.concat(ColorantConstants.Prefix, ":type");

   /**
    rgb fields
   */
   public static class Rgb
   {
      /**
       red
      */
      public final static String Red = StringExtensions.concat(ColorantConstants.Prefix, ":red");
      /**
       green
      */
      public final static String Green = StringExtensions.concat(ColorantConstants.Prefix, ":green");
      /**
       blue
      */
      public final static String Blue = StringExtensions.concat(ColorantConstants.Prefix, ":blue");
   }

   /**
    cmyk fields
   */
   public static class Cmyk
   {
      /**
       black
      */
      public final static String Black = StringExtensions.concat(ColorantConstants.Prefix, ":black");
      /**
       cyan
      */
      public final static String Cyan = StringExtensions.concat(ColorantConstants.Prefix, ":cyan");
      /**
       magenta
      */
      public final static String Magenta = StringExtensions.concat(ColorantConstants.Prefix, ":magenta");
      /**
       yellow
      */
      public final static String Yellow = StringExtensions.concat(ColorantConstants.Prefix, ":yellow");
   }

   /**
    lab fields
   */
   public static class Lab
   {
      /**
       A component
      */
      public final static String A = StringExtensions.concat(ColorantConstants.Prefix, ":A");
      /**
       B component
      */
      public final static String B = StringExtensions.concat(ColorantConstants.Prefix, ":B");
      /**
       L component
      */
      public final static String L = StringExtensions.concat(ColorantConstants.Prefix, ":L");
   }
}
