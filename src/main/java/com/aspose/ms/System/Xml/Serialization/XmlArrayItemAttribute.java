package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation describing the items of a serialized array; it can be repeated on a member through
 * the nested Multiple container.
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlArrayItemAttribute
{
    /**
      Gets the XML Schema definition language (XSD) data type that is generated in the definition of the array element in the schema that represents the serialized array.
     * <p>
     * 
     * @return The XSD data type that is generated in the definition of the array element in the schema that represents the serialized array.
The default is an empty string ("").
     */
    String dataType() default  "";

    /**
      Gets the name of the Extensible Markup Language (XML) element.
     * <p>
     * 
     * @return The name of the generated XML element.
     */
    String elementName() default  "";

    /**
      Gets a value that determines whether the element should be qualified by a namespace.
     * <p>
     * 
     * @return An <see cref="Xml.Schema.XmlSchemaForm"/> value that determines whether the element should be qualified by a namespace. 
     * The default is 0.
     */
    int form() default 0;

    // Namespace of the generated item element; empty by default.
    String namespace() default  "";

    /**
      Gets a value indicating whether the element is nullable.
     */
    boolean isNullable() default false;

    /**
      Returns a value that indicates whether the <see cref="P:System.Xml.Serialization.XmlArrayItemAttribute.IsNullable"/> property needs to be serialized.
     * <p>
     * 
     * @return true if the <see cref="P:System.Xml.Serialization.XmlArrayItemAttribute.IsNullable"/> property needs to be serialized; otherwise, false.
     */
    boolean isNullableSpecified() default false;

    /**
      Gets the type of item that can be read from an array.
     * <p>
     * 
     * @return The <see cref="T:System.Type"/> of an object that can be read from an array.
     */
    Class type() default Object.class;

    /**
      Gets the ID number of the nested array.
     * <p>
     * 
     * @return The ID number of the array.
     */
    int nestingLevel() default 0;

    // Container that holds several XmlArrayItemAttribute annotations on one member, read through
    // value(), which is empty by default.
    @Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Multiple
    {
        XmlArrayItemAttribute[] value() default {};
    }
}
