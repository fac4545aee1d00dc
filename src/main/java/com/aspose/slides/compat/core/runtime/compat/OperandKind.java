/*
 * Declares integer kind constants and, on class initialization, registers an OperandKindEnum built
 * from this class and Integer with Enum.
 */
package com.aspose.slides.compat.core.runtime.compat;

import com.aspose.ms.System.Enum;

/**
 * Integer-backed enumeration with values 0, 2 and 3. No constant has the value 1.
 */
public final class OperandKind extends Enum {
   public static final int value3 = 3; //0x3
   public static final int value2 = 2; //0x2
   public static final int value0 = 0;

   static Class ownComponentType;
   static Class integerComponentType;
   static {
      Class<?> compType;
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new OperandKind[0].getClass().getComponentType());
      integerComponentType = (compType = integerComponentType) != null ? compType : (integerComponentType = new Integer[0].getClass().getComponentType());
      // Runs only when the class is initialized; reading the constants above does not trigger it,
      // since Java treats static final int fields with constant initializers as constant
      // variables.
      Enum.register(new OperandKindEnum(ownComponentType, integerComponentType));
   }

}
