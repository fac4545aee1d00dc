/*
 * Enum-style holder of four int constants, value1 to value4, registered with the shared Enum
 * registry when the class first loads.
 */
package com.aspose.slides.compat.core.runtime.compat;

import com.aspose.ms.System.Enum;

public final class ValueKind extends Enum {
   public static final int value2 = 2; //0x2
   public static final int value4 = 4; //0x4
   public static final int value1 = 1; //0x1
   public static final int value3 = 3; //0x3

   static Class ownComponentType;
   static Class integerComponentType;
   static {
      Class<?> compType;
      // During first class initialisation the field is still null, so the right branch always
      // runs; the component type of an empty ValueKind array is ValueKind.class, and the next line
      // gives Integer.class.
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new ValueKind[0].getClass().getComponentType());
      integerComponentType = (compType = integerComponentType) != null ? compType : (integerComponentType = new Integer[0].getClass().getComponentType());
      Enum.register(new ValueKindEnum(ownComponentType, integerComponentType));
   }

}
