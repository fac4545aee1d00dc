/*
 * Turns a prefix and namespace URI into a package object. Both must be non-empty, and the URI must
 * also be well-formed when the caller asks for validation. The URI's position in gStringSwitchMap
 * then picks a schema-specific package class, and any URI not in the map gets a plain XmpPackage
 * that carries the given prefix and URI.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Uri;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.dublincore.DublinCorePackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.pdf.PdfPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop.PhotoshopPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema.XmpBasicPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm.XmpDynamicMediaPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpmm.XmpMediaManagementPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmprm.XmpRightsManagementPackage;
import com.aspose.ms.lang.StringSwitchMap;

public class XmpPackageFactory {

    /// <summary>
    /// Creates package according to supplied namespace property.
    /// </summary>
    /// <param name="prefix">The default prefix of the namespace.</param>
    /// <param name="namespaceUri">The uri of the corresponding namespace.</param>
    /// <param name="validateNamespace">Check the namespace uri to be a valid URI?</param>
    /// <returns>Predefined or base <see cref="T:Aspose.Imaging.XmpPackage"/> instance.</returns>
    /// <exception cref="T:System.ArgumentNullException">prefix or namespaceUri could not be null or empty.</exception>
    /// <exception cref="T:System.ArgumentException">NamespaceUri is invalid</exception>
    /// <exception cref="T:System.ArgumentNullException">
    /// prefix
    /// or
    /// namespaceUri
    /// </exception>
    public static XmpPackage create(String prefix, String namespaceUri, boolean validateNamespace) {
        if (StringExtensions.isNullOrEmpty(prefix)) {
            throw new ArgumentNullException("prefix", "Prefix could not be null or empty");
        }

        // Empty strings fail here with ArgumentNullException, the same as null.
        if (StringExtensions.isNullOrEmpty(namespaceUri)) {
            throw new ArgumentNullException("namespaceUri", "NamespaceUri could not be null or empty");
        }

        // Validation is optional, so with the flag off an arbitrary non-empty string gets through
        // and ends up in the default branch unless it is a listed URI.
        if (validateNamespace) {
            // 1 = absolute URI
            if (!Uri.isWellFormedUriString(namespaceUri, 1)) {
                throw new ArgumentException("NamespaceUri is not valid", "namespaceUri");
            }
        }


        // The map returns the position of namespaceUri in its list, and that position is the case
        // number. So the first listed URI builds a DublinCorePackage, and a URI outside the list
        // falls to default.
        switch (gStringSwitchMap.of(namespaceUri)) {
            case 0: {
                // The packages in cases 0 through 5 are built with no arguments, so the caller's
                // prefix is not passed to them.
                return new DublinCorePackage();
            }
            case 1: {
                return new PdfPackage();
            }
            case 2: {
                return new PhotoshopPackage();
            }
            case 3: {
                return new XmpDynamicMediaPackage();
            }
            case 4: {
                return new XmpMediaManagementPackage();
            }
            case 5: {
                return new XmpRightsManagementPackage();
            }
            case 6: {
                // Only this known schema and the default branch receive the caller's prefix and
                // URI.
                return new XmpBasicPackage(prefix, namespaceUri);
            }
            default: {
                return new XmpPackage(prefix, namespaceUri);
            }

        }


    }

    /**
     * Entry order is part of the contract with the switch in create. Inserting or reordering a URI
     * shifts every later case number, which would map URIs to the wrong package classes.
     */
    private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap(
            "http://purl.org/dc/elements/1.1/",
            "http://ns.adobe.com/pdf/1.3/",
            "http://ns.adobe.com/photoshop/1.0/",
            "http://ns.adobe.com/xmp/1.0/DynamicMedia/",
            "http://ns.adobe.com/xap/1.0/mm/",
            "http://ns.adobe.com/xap/1.0/rights/",
            "http://ns.adobe.com/xap/1.0/");

}
