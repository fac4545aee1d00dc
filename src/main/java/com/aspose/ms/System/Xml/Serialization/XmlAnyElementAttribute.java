package com.aspose.ms.System.Xml.Serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that a field or property can hold a reference to a subset of the elements inside
 * the XML entity that do not have corresponding members in the object, or to an array of such
 * elements. Use the {@link XmlAnyElementAttribute.Multiple} class to specify multiple
 * {@link XmlAnyElementAttribute} objects for the same member.
 *
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface XmlAnyElementAttribute
{

	/**
	 * Gets or sets the name of the flat XML element that implements the unknown XML elements.
	 *
	 */
	String name() default "";

	/**
	 * The namespace of the generated XML element.
	 *
	 */
	String namespace() default "";

	/**
	 * The namespaceSpecified flag
	 *
	 */
	boolean namespaceSpecified() default false;

	/**
	 * Gets or sets the order of the flatly mapped elements within the schema generated
	 * for the type.
	 *
	 */
	int order() default -1;


	/**
	 * A container class that holds an array of XmlAnyElementAttribute objects.
	 */
	@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
	@Retention(RetentionPolicy.RUNTIME)
	@interface Multiple
	{

		/**
		 * Returns the array of XmlAnyElementAttribute objects.
		 *
		 * @return the array of XmlAnyElementAttribute objects.
		 */
		XmlAnyElementAttribute[] value() default {};
	}

}  // XmlAnyElementAttribute
