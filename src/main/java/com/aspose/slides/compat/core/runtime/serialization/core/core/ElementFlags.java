/*
 * Int flag constants registered with the Enum registry, with Integer as their value type, when the
 * class loads. Most are single bits, and the two larger values equal bitwise ORs of the others.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

final class ElementFlags extends Enum {
   public static final int value1 = 1;
   public static final int value2 = 2;
   public static final int value4 = 4;
   public static final int value8 = 8;
   public static final int value16 = 16;
   public static final int value64 = 64;
   public static final int value128 = 128;
   /**
    * Equals value1 | value2 | value4 | value8, since 1 + 2 + 4 + 8 = 15.
    */
   public static final int value15 = 15;
   public static final int value32768 = 32768;
   /**
    * Equals value32768 | value128 | value64 | value8 | value4, since 32768 + 128 + 64 + 8 + 4 =
    * 32972.
    */
   public static final int value32972 = 32972;

   /**
    * Blocks instantiation from outside, so the class is used only for its constants and static
    * registration.
    */
   private ElementFlags() {
   }

   static Class ownComponentType;
   static Class integerComponentType;
   // registers this type's constants together with their underlying value type
   static {
      Class<?> compType;
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new ElementFlags[0].getClass().getComponentType());
      integerComponentType = (compType = integerComponentType) != null ? compType : (integerComponentType = new Integer[0].getClass().getComponentType());
      Enum.register(new PairEnum(ownComponentType, integerComponentType));
   }

}
