package com.aspose.ms.System.Xml.Schema;

/**
 * Facets of xs:duration; ranges compare the TimeSpan values.
 */
public class DurationFacetsChecker extends FacetsChecker {
}
