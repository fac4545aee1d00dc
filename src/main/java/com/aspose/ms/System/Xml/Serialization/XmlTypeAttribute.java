package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the XML type a class is mapped to.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlTypeAttribute
{
    boolean anonymousType() default false;
    boolean includeInSchema() default true;
    String namespace() default "";
    String typeName() default "";
}
