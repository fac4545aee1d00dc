package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the XML name of an enum constant.
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlEnumAttribute
{
    // Name written for the constant; empty means the constant's own name.
    String name() default "";
}
