package com.aspose.ms.System.Xml.Schema;

/**
 * Facets of the date and time types; ranges compare the DateTime values.
 */
public class DateTimeFacetsChecker extends FacetsChecker {
}
