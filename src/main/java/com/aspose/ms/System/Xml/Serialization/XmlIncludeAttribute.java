package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a type the serializer must know when it meets an object typed only by a base class.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlIncludeAttribute
{
    Class type();

    // Container for several XmlIncludeAttribute annotations on one declaration.
    @Target({ElementType.TYPE, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Multiple
    {
        XmlIncludeAttribute[] value() default {};
    }
}
