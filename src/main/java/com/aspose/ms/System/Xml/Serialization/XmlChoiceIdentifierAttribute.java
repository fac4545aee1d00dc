package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the member whose enumeration value picks which choice element is written; empty by
 * default.
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlChoiceIdentifierAttribute
{
    /**
      Gets the name of the enumeration whose values identify types that correspond to choice elements.
     * <p>
     * 
     * @return The string that contains the name of the enumeration that identifies the possible elements listed in <see cref="P:System.Xml.Serialization.XmlElementAttribute.ElementName"/> properties.
     */
    String memberName() default "";
}
