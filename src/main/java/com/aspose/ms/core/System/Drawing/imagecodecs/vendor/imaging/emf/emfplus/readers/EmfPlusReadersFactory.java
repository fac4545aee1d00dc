/*
 * Maps each EMF+ record type code to the reader that parses that record. A static table is filled
 * once when the class is initialised, keyed by the 16-bit code, and getReaderForRecord looks a
 * code up, falling back to a shared unknown-record reader for codes not in the table. Each
 * registered reader is one instance created here and handed out for every record of its type, so
 * any fields a reader keeps are shared by all the records it reads.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusBeginContainerNoParamsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusBeginContainerReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusClearReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusCommentReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawArcReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawBeziersReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawClosedCurveReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawCurveReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawDriverStringReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawEllipseReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawImagePointsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawImageReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawLinesReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawPathReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawPieReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawRectsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusDrawStringReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusEndContainerReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusEndOfFileReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillClosedCurveReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillEllipseReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillPathReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillPieReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillPolygonReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillRectsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusFillRegionReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusGetDcReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusHeaderReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusMultiplyWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusObjectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusOffsetClipReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusResetClipReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusResetWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusRestoreReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusRotateWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSaveReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusScaleWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSerializableObjectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetAntiAliasModeReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetClipPathReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetClipRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetClipRegionReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetCompositingModeReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetCompositingQualityReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetInterpolationModeReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetPageTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetPixelOffsetModeReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetRenderingOriginReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetTextContrastReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetTextRenderingHintReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetTsClipReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetTsGraphicsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusSetWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusTranslateWorldTransformReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders.EmfPlusUnknownReader;

/**
 * Has only static members; callers use it through getReaderForRecord.
 */
class EmfPlusReadersFactory
{
	/**
	 * Keyed by Short so the boxed short passed to getReaderForRecord matches the keys; 54 codes
	 * are registered below, all between 16385 and 16442, so every key fits in a signed 16-bit
	 * value.
	 */
	private static Dictionary<Short, EmfPlusReader> readers = new Dictionary<Short, EmfPlusReader>();
	/**
	 * Returned for every code with no table entry; as a field initialised before the static block
	 * runs, it is already set by the time any lookup can happen.
	 */
	private static EmfPlusUnknownReader unknownEmfPlusReader = new EmfPlusUnknownReader();

	/**
	 * Each (short) cast is needed because an int literal cannot be boxed to Short when passed to
	 * addItem; the cast gives the key the same type that getReaderForRecord looks up. The groups
	 * are marked only by comments, and registration order plays no part in a lookup by key. To
	 * handle a new record type, add its code and reader here, or its records go to the unknown
	 * reader.
	 */
	static
	{
		// Clipping Records.
		readers.addItem((short) 16437, new EmfPlusOffsetClipReader());
		// Clipping codes run from 16433 to 16437 with no gaps, registered out of numeric order.
		readers.addItem((short) 16433, new EmfPlusResetClipReader());
		readers.addItem((short) 16435, new EmfPlusSetClipPathReader());
		readers.addItem((short) 16434, new EmfPlusSetClipRectReader());
		readers.addItem((short) 16436, new EmfPlusSetClipRegionReader());

		// Control Records.
		readers.addItem((short) 16387, new EmfPlusCommentReader());
		// Control codes cover 16385 to 16388; 16389 to 16391 have no entry anywhere in this table,
		// so records with those codes are given unknownEmfPlusReader.
		readers.addItem((short) 16386, new EmfPlusEndOfFileReader());
		readers.addItem((short) 16388, new EmfPlusGetDcReader());
		readers.addItem((short) 16385, new EmfPlusHeaderReader());

		// Drawing Records.
		readers.addItem((short) 16393, new EmfPlusClearReader());
		// Drawing codes cover 16393 to 16412 without gaps, plus 16438 for the driver string
		// reader, which sits apart from the rest of its group numerically.
		readers.addItem((short) 16402, new EmfPlusDrawArcReader());
		readers.addItem((short) 16409, new EmfPlusDrawBeziersReader());
		readers.addItem((short) 16407, new EmfPlusDrawClosedCurveReader());
		readers.addItem((short) 16408, new EmfPlusDrawCurveReader());
		readers.addItem((short) 16438, new EmfPlusDrawDriverStringReader());
		readers.addItem((short) 16399, new EmfPlusDrawEllipseReader());
		readers.addItem((short) 16410, new EmfPlusDrawImageReader());
		readers.addItem((short) 16411, new EmfPlusDrawImagePointsReader());
		readers.addItem((short) 16397, new EmfPlusDrawLinesReader());
		readers.addItem((short) 16405, new EmfPlusDrawPathReader());
		readers.addItem((short) 16401, new EmfPlusDrawPieReader());
		readers.addItem((short) 16395, new EmfPlusDrawRectsReader());
		readers.addItem((short) 16412, new EmfPlusDrawStringReader());
		readers.addItem((short) 16406, new EmfPlusFillClosedCurveReader());
		readers.addItem((short) 16398, new EmfPlusFillEllipseReader());
		readers.addItem((short) 16404, new EmfPlusFillPathReader());
		readers.addItem((short) 16400, new EmfPlusFillPieReader());
		readers.addItem((short) 16396, new EmfPlusFillPolygonReader());
		readers.addItem((short) 16394, new EmfPlusFillRectsReader());
		readers.addItem((short) 16403, new EmfPlusFillRegionReader());

		// Object Records.
		readers.addItem((short) 16392, new EmfPlusObjectReader());
		// The two object codes are not adjacent: 16392 sits just below the drawing range and 16440
		// follows 16438, leaving 16439 unregistered, so it too falls to the unknown reader.
		readers.addItem((short) 16440, new EmfPlusSerializableObjectReader());

		// Property Records.
		readers.addItem((short) 16414, new EmfPlusSetAntiAliasModeReader());
		// Property codes cover 16413 to 16420 with no gaps.
		readers.addItem((short) 16419, new EmfPlusSetCompositingModeReader());
		readers.addItem((short) 16420, new EmfPlusSetCompositingQualityReader());
		readers.addItem((short) 16417, new EmfPlusSetInterpolationModeReader());
		readers.addItem((short) 16418, new EmfPlusSetPixelOffsetModeReader());
		readers.addItem((short) 16413, new EmfPlusSetRenderingOriginReader());
		readers.addItem((short) 16416, new EmfPlusSetTextContrastReader());
		readers.addItem((short) 16415, new EmfPlusSetTextRenderingHintReader());

		// State Records.
		readers.addItem((short) 16423, new EmfPlusBeginContainerReader());
		// State codes cover 16421 to 16425, with the two begin-container readers on the adjacent
		// codes 16423 and 16424.
		readers.addItem((short) 16424, new EmfPlusBeginContainerNoParamsReader());
		readers.addItem((short) 16425, new EmfPlusEndContainerReader());
		readers.addItem((short) 16422, new EmfPlusRestoreReader());
		readers.addItem((short) 16421, new EmfPlusSaveReader());

		// Terminal Server Records.
		readers.addItem((short) 16442, new EmfPlusSetTsClipReader());
		// The two terminal server codes, 16441 and 16442, are the highest in the table.
		readers.addItem((short) 16441, new EmfPlusSetTsGraphicsReader());

		// Transform Records.
		readers.addItem((short) 16428, new EmfPlusMultiplyWorldTransformReader());
		// Transform codes cover 16426 to 16432, which together with the state and clipping groups
		// fills 16421 to 16437 without a gap.
		readers.addItem((short) 16427, new EmfPlusResetWorldTransformReader());
		readers.addItem((short) 16431, new EmfPlusRotateWorldTransformReader());
		readers.addItem((short) 16430, new EmfPlusScaleWorldTransformReader());
		readers.addItem((short) 16432, new EmfPlusSetPageTransformReader());
		readers.addItem((short) 16426, new EmfPlusSetWorldTransformReader());
		readers.addItem((short) 16429, new EmfPlusTranslateWorldTransformReader());
	}

	/**
	 * Never returns null: every table value is a reader created in the static block, and the
	 * fallback is a non-null field. Example: 16437 yields the offset-clip reader, the same object
	 * on every call, while 16439 or any negative code yields unknownEmfPlusReader.
	 */
	public static EmfPlusReader getReaderForRecord(short recordType)
	{
		EmfPlusReader reader;
		// containsKey is checked first, so get_Item is only called for codes present in the table
		// and an unregistered code never reaches it.
		if (readers.containsKey(recordType))
		{
			reader = readers.get_Item(recordType);
		}
		else
		{
			// An unregistered code is not treated as an error here; what happens to such a record
			// is left to EmfPlusUnknownReader.
			reader = unknownEmfPlusReader;
		}

		return reader;
	}
}
