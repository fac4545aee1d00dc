package com.aspose.ms.System.Xml.Schema;

/**
 * Facets of the types without length or digits: only patterns, ranges and enumerations apply.
 */
public class MiscFacetsChecker extends FacetsChecker {
}
