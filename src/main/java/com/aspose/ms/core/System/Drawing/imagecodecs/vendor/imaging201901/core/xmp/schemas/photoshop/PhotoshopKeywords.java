package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop;

import com.aspose.ms.System.StringExtensions;

/**
* Adobe photoshop keywords.
*/
class PhotoshopKeywords
{
	/**
	* "photoshop:authorsposition" - job title of the photographer or author of the document.
	*/
	public static final String AuthorsPosition = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":authorsposition" });

	/**
	* "photoshop:captionwriter" - name of the photo caption writer, editor, or other descriptor of the textual information regarding the document.
	*/
	public static final String CaptionWriter = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":captionwriter" });

	/**
	* "photoshop:category" - assigned Category. A three character ID value as used in the IIM for category (in addition to the new Supplemental Categories element).
	*/
	public static final String Category = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":category" });

	/**
	* "photoshop:city" - city associated with the document subject. As defined in the IIM Application Record, code 90.
	*/
	public static final String City = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":city" });

	/**
	* "photoshop:colorMode" - color mode associated with the document, may be Bitmap = 0; Grayscale = 1; Indexed = 2; RGB = 3; CMYK = 4; Multi-channel = 7; Duotone = 8; or Lab = 9.
	 *
	 * Unsigned integer.
	*/
	public static final String ColorMode = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":colorMode" });

	/**
	* "photoshop:country" - country associated with the document subject, as defined in the IIM Application Record, code 101.
	*/
	public static final String Country = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":country" });

	/**
	* "photoshop:credit" - name associated with the intellectual content of the document, as defined in the IIM Application Record, code 110, the credit declaration.
	*/
	public static final String Credit = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":credit" });

	/**
	* "photoshop:datecreated" - date this document was created. As defined in the IIM Application Record, code 55, the creation date of the intellectual content.
	*/
	public static final String DateCreated = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":datecreated" });

	/**
	* "photoshop:documentancestors" - a bag of strings. The document ancestor elements identifies the "parent document(s)" of a document associated with this document. The values on this property are commonly used Document IDs of a document from which this document is derived.
	 *
	 * Unordered array of {@link String}s
	*/
	public static final String DocumentAncestors = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":documentancestors" });

	/**
	* "photoshop:headline" - a publishable precis of the subject, comparable to a newspaper headline. Usually a single phrase or sentence long.
	*/
	public static final String Headline = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":headline" });

	/**
	* "photoshop:history" - records data about the actions taken on the  image. See IIM Application record 16:7.
	*/
	public static final String History = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":history" });

	/**
	* "photoshop:iccprofile" - the name of the ICC profile.
	*/
	public static final String IccProfile = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":iccprofile" });

	/**
	* "photoshop:instructions" - additional instructions (corresponds to IIM code 40).
	*/
	public static final String Instructions = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":instructions" });

	/**
	* "photoshop:source" - processes state of the document. Corresponds to the IIM Application Record Source.
	*/
	public static final String Source = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":source" });

	/**
	* "photoshop:state" - state of jurisdiction associated with the document subject, as defined in the IIM Application Record, code 95.
	*/
	public static final String State = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":state" });

	/**
	* "photoshop:supplementalcategories" - supplemental Categories corresponding to the IIM Application Record 20:20. An unordered value bag containing strings.
	*/
	public static final String SupplementalCategories = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":supplementalcategories" });

	/**
	* "photoshop:textlayers" - text layers of the document.
	*/
	public static final String TextLayers = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":textlayers" });

	/**
	* "photoshop:transmissionreference" - original transmission reference for the document. Corresponds to the IIM Application Record 3:103.
	*/
	public static final String TransmissionReference = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":transmissionreference" });

	/**
	* "photoshop:urgency" - editorial urgency of the document represented by an integer. Must be 1-8, where 1 is most urgent.
	*/
	public static final String Urgency = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":urgency" });

	/**
	* "photoshop:layername" - name of the particular layer.
	*/
	public static final String LayerName = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":layername" });

	/**
	* "photoshop:layertext" - content of the text layer.
	*/
	public static final String LayerText = StringExtensions.concat(new String[] { PhotoshopConstants.Prefix, ":layertext" });
}
