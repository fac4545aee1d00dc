package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Serializes a member as an element; several on one member (through Multiple) give a choice of
 * elements by type.
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlElementAttribute
{
    String dataType() default "";
    String elementName() default "";
    // XmlSchemaForm value; 0 means not set.
    int form() default 0;
    boolean isNullable() default false;
    String namespace() default "";
    int order() default -1;
    Class type() default Object.class;

    // Container for several XmlElementAttribute annotations on one member.
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Multiple
    {
        XmlElementAttribute[] value() default {};
    }
}
