/*
 * Immutable XML attribute name/value pair that rejects invalid input when it is constructed.
 */
package com.aspose.slides.compat.core.security;

import com.aspose.ms.System.ArgumentException;

class XmlAttribute {
   private String name;
   private String value;

   public XmlAttribute(String name, String value) {
      super();
      // The name is checked before the value, so a bad name is reported even when the value is
      // also bad; only the value passes through XmlChars.escape, so getValue returns the escaped
      // text.
      if (XmlChars.isValidName(name)) {
         if (XmlChars.isValidValue(value)) {
            this.name = name;
            this.value = XmlChars.escape(value);
         } else {
            throw new ArgumentException("Invalid XML attribute value: " + value);
         }
      } else {
         throw new ArgumentException("Invalid XML attribute name: " + name);
      }
   }

   public String getName() {
      return this.name;
   }

   public String getValue() {
      return this.value;
   }
}
