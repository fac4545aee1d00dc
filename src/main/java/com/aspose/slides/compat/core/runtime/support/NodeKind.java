/*
 * Holds four integer kind constants and, on class initialization, registers a NodeKindEnum pairing
 * NodeKind.class with Integer.class with Enum.
 */
package com.aspose.slides.compat.core.runtime.support;

import com.aspose.ms.System.Enum;

/**
 * Integer-backed enumeration of the consecutive values 0 to 3, registered with Integer as its
 * underlying type.
 */
public final class NodeKind extends Enum {
   public static final int value0 = 0;
   public static final int value1 = 1;
   public static final int value2 = 2; //0x2
   public static final int value3 = 3; //0x3

   static Class ownComponentType;
   static Class integerComponentType;
   static {
      Class<?> compType;
      // Both fields are still null when the initializer runs, so each conditional just stores the
      // array's component type, NodeKind.class here and Integer.class below.
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new NodeKind[0].getClass().getComponentType());
      integerComponentType = (compType = integerComponentType) != null ? compType : (integerComponentType = new Integer[0].getClass().getComponentType());
      Enum.register(new NodeKindEnum(ownComponentType, integerComponentType));
   }

}
