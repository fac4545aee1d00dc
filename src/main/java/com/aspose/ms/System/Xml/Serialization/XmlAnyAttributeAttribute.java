/*
 * A marker annotation with no members, kept at runtime so reflection can find it on methods,
 * fields and parameters.
 */
package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlAnyAttributeAttribute
{
}
