package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ValueSet extends Enum {
   public static final int VALUE_0 = 0;
   public static final int VALUE_1 = 1;
   public static final int VALUE_2 = 2;
   public static final int VALUE_3 = 3;
   public static final int VALUE_4 = 4;
   public static final int VALUE_5 = 5;
   static Class valueType;
   static Class enumType;

   static {
      // The Class objects are cached in the static fields, and the enum-to-Integer pairing is
      // registered with Enum once, at class load.
      Class enumClass = enumType != null?enumType:(enumType = new ValueSet[0].getClass().getComponentType());
      Class valueClass = valueType != null?valueType:(valueType = new Integer[0].getClass().getComponentType());
      Enum.register(new ane(enumClass, valueClass));
   }

   /**
    * Private, so the class only holds constants and is never instantiated.
    */
   private ValueSet() {
   }

}
