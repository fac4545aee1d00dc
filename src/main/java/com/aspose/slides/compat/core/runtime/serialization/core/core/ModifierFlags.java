/*
 * Byte-valued flag constants, each a single bit (2, 8, 16, 32), registered with the Enum registry
 * through ModifierFlagsEnum, with Byte as the paired type, when the class loads.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

final class ModifierFlags extends Enum {
   public static final byte value2 = 2;
   public static final byte value8 = 8;
   public static final byte value16 = 16;
   public static final byte value32 = 32;

   private ModifierFlags() {
   }

   static Class byteComponentType;
   static Class ownComponentType;
   static {
      Class<?> compType;
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new ModifierFlags[0].getClass().getComponentType());
      // The component type of an empty Byte array is Byte.class; it is paired with
      // ModifierFlags.class for the registration below.
      byteComponentType = (compType = byteComponentType) != null ? compType : (byteComponentType = new Byte[0].getClass().getComponentType());
      Enum.register(new ModifierFlagsEnum(ownComponentType, byteComponentType));
   }

}
