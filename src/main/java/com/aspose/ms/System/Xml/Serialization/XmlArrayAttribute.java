package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Controls how the {@link XmlSerializer} serializes an array member as a
 * wrapper element containing a series of member elements.
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlArrayAttribute
{
    /**
      Gets the element name that the <see cref="XmlSerializer"/> generates and recognizes in an XML document.
     * <p>
     * 
     * @return The name of the element that the serialized array is given.
     */
    String elementName() default "";

    /**
      Gets a value that determines whether the element should be qualified by a namespace.
     * <p>
     * 
     * @return An <see cref="Xml.Schema.XmlSchemaForm"/> value that determines whether the element should be qualified by a namespace. 
     * The default is 0.
     */
    int form() default 0;

    /**
      Gets a value indicating whether the element is nullable.
     */
    boolean isNullable() default false;

    /**
      Gets the namespace of the array element.
     * <p>
     * 
     * @return An XML namespace.
The default is an empty string ("").
     */
    String namespace() default  "";

    /**
      Gets the order in which an array is serialized.
     * <p>
     * 
     * @return An integer that specifies the order in which the array is serialized; -1 if not specified.
     */
    int order() default  -1;
}
