/*
 * Lists predefined slide layout kinds as byte constants, from Custom at -1 through
 * PictureAndCaption at 34 with no gaps. When the class is initialized it registers them with the
 * Enum base through a descriptor. That descriptor gets this type's class and Byte, the boxed form
 * of the values.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies predefined slide layouts available in PowerPoint.
 * 
 */
public final class SlideLayoutTypeEx extends Enum
{
   /**
    * Stored as a signed byte, so reading it unsigned with value & 0xff gives 255 rather than -1.
    * Every other value lies between 0 and 34 and reads the same either way.
    */
   public static final byte Custom = (byte)-1;
   public static final byte Title = (byte)0;
   public static final byte Text = (byte)1;
   public static final byte TwoColumnText = (byte)2;
   public static final byte Table = (byte)3;
   public static final byte TextAndChart = (byte)4;
   public static final byte ChartAndText = (byte)5;
   public static final byte Diagram = (byte)6;
   public static final byte Chart = (byte)7;
   public static final byte TextAndClipArt = (byte)8;
   public static final byte ClipArtAndText = (byte)9;
   public static final byte TitleOnly = (byte)10;
   public static final byte Blank = (byte)11;
   public static final byte TextAndObject = (byte)12;
   public static final byte ObjectAndText = (byte)13;
   public static final byte Object = (byte)14;
   public static final byte TitleAndObject = (byte)15;
   public static final byte TextAndMedia = (byte)16;
   public static final byte MediaAndText = (byte)17;
   public static final byte ObjectOverText = (byte)18;
   public static final byte TextOverObject = (byte)19;
   public static final byte TextAndTwoObjects = (byte)20;
   public static final byte TwoObjectsAndText = (byte)21;
   public static final byte TwoObjectsOverText = (byte)22;
   public static final byte FourObjects = (byte)23;
   public static final byte VerticalText = (byte)24;
   public static final byte ClipArtAndVerticalText = (byte)25;
   public static final byte VerticalTitleAndText = (byte)26;
   public static final byte VerticalTitleAndTextOverChart = (byte)27;
   public static final byte TwoObjects = (byte)28;
   public static final byte ObjectAndTwoObject = (byte)29;
   public static final byte TwoObjectsAndObject = (byte)30;
   public static final byte SectionHeader = (byte)31;
   public static final byte TwoTextAndTwoObjects = (byte)32;
   public static final byte TitleObjectAndCaption = (byte)33;
   public static final byte PictureAndCaption = (byte)34;
   
   
   
   private SlideLayoutTypeEx()
   {   
   }
   
   static
   {       
       // Each argument takes its cached class if the field is set, and otherwise derives it from a
       // zero-length array's component type and stores it. The type class comes first and the Byte
       // class second, even though the fields are declared in the opposite order.
       register(new SlideLayoutTypeExDescriptor(
               SlideLayoutTypeEx.slideLayoutTypeClass != null ? SlideLayoutTypeEx.slideLayoutTypeClass :
                   (SlideLayoutTypeEx.slideLayoutTypeClass = new SlideLayoutTypeEx[0].getClass().getComponentType()),
               SlideLayoutTypeEx.byteClass != null ? SlideLayoutTypeEx.byteClass :
                   (SlideLayoutTypeEx.byteClass = new Byte[0].getClass().getComponentType())));
   }
   
   /**
    * Declared after the static block with no initializer, so the assignment made there is kept. An
    * explicit "= null" would run later and erase it.
    */
   static Class byteClass;
   static Class slideLayoutTypeClass;

} // class SlideLayoutTypeEx
