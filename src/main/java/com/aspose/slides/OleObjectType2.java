/*
 * Defines the named numeric values of an OLE object kind on the shared SimpleEnum base. The
 * constructor passes its two Class arguments to the superclass and then adds sixteen names,
 * numbered 0 to 15 in order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class OleObjectType2 extends Enum.SimpleEnum {
	OleObjectType2(Class startInner, Class typeInner) {
		super(startInner, typeInner);

		addValue("Unknown", 0L);
		addValue("MicrosoftClipartGallery", 1L);
		addValue("MicrosoftWordTable", 2L);
		addValue("MicrosoftExcel", 3L);
		addValue("MicrosoftGraph", 4L);
		addValue("MicrosoftOrganizationChart", 5L);
		addValue("MicrosoftEquationEditor", 6L);
		addValue("MicrosoftWordart", 7L);
		addValue("Sound", 8L);
		addValue("Imager", 9L);
		addValue("PowerPointPresentation", 10L);
		addValue("PowerPointSlide", 11L);
		addValue("MicrosoftProject", 12L);
		addValue("MicrosoftNoteItOle", 13L);
		addValue("MicrosoftExcelChart", 14L);
		addValue("MediaPlayer", 15L);
	}
}
