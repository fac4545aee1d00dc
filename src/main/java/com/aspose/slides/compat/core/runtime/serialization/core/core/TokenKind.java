/*
 * Eight byte constants, kind0 to kind7 with values 0 through 7, registered with the Enum registry
 * through TokenKindEnum, with Byte as the paired type, when the class first loads.
 */
package com.aspose.slides.compat.core.runtime.serialization.core.core;

import com.aspose.ms.System.Enum;

final class TokenKind extends Enum {
   public static final byte kind0 = 0;
   public static final byte kind1 = 1;
   public static final byte kind2 = 2;
   public static final byte kind3 = 3;
   public static final byte kind4 = 4;
   public static final byte kind5 = 5;
   public static final byte kind6 = 6;
   public static final byte kind7 = 7;

   /**
    * Private, so the class is used only for its constants and static registration.
    */
   private TokenKind() {
   }

   static Class byteComponentType;
   static Class ownComponentType;
   static {
      Class<?> compType;
      // The field is null during first static initialisation, so this resolves to TokenKind.class;
      // the next line gives Byte.class.
      ownComponentType = (compType = ownComponentType) != null ? compType : (ownComponentType = new TokenKind[0].getClass().getComponentType());
      byteComponentType = (compType = byteComponentType) != null ? compType : (byteComponentType = new Byte[0].getClass().getComponentType());
      Enum.register(new TokenKindEnum(ownComponentType, byteComponentType));
   }

}
