package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.dublincore;

import com.aspose.ms.System.StringExtensions;

/**
* Dublin Core namespace property names.
*/
class DublinCoreKeywords
{
	/**
	* "dc:title" gives the name given to the resource.
	 *
	 * {@link LangAlt}
	*/
	public static final String Title = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":title" });

	/**
	* "dc:contributor" - contributors to the resource.
	 *
	 * Array of {@link String}.
	*/
	public static final String Contributor = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":contributor" });

	/**
	* "dc:coverage" - the extent or scope of the resource.
	*/
	public static final String Coverage = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":coverage" });

	/**
	* "dc:creator" - the author of the resource.
	 *
	 * Ordered array of {@link String}.
	*/
	public static final String Creator = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":creator" });

	/**
	* "dc:date" was created or altered.
	*/
	public static final String Date = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":date" });

	/**
	* "dc:description" - short account or description.
	 *
	 * {@link LangAlt}
	*/
	public static final String Description = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":description" });

	/**
	* "dc:format" physical or digital manifestation of the resource, typically the MIME type.
	*/
	public static final String Format = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":format" });

	/**
	* "dc:identifier" - entry in an unambiguous form.
	*/
	public static final String Identifier = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":identifier" });

	/**
	* "dc:language" - the language of the resource.
	 *
	 * ISO 639 value
	 * <example>
	 * <item>en</item>
	 * </example>
	*/
	public static final String Language = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":language" });

	/**
	* "dc:publisher" - entity responsible for making the resource available.
	 *
	 * Ordered array of {@link String}
	*/
	public static final String Publisher = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":publisher" });

	/**
	* "dc:relation" - related resource.
	*/
	public static final String Relation = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":relation" });

	/**
	* "dc:rights" - an informal rights statement, selected by language.
	 *
	 * {@link LangAlt}
	*/
	public static final String Rights = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":rights" });

	/**
	* "dc:source" - media from which this resource is derived.
	*/
	public static final String Source = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":source" });

	/**
	* "dc:subject" - an unordered array of descriptive phrases or keywords that specify the topic of the content of the resource.
	 *
	 * {@link String}[]
	*/
	public static final String Subject = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":subject" });

	/**
	* "dc:type" - a nature or genre of the resource.
	*/
	public static final String Type = StringExtensions.concat(new String[] { DublinCoreConstants.Prefix, ":type" });
}
