package com.aspose.slides.rendering.output.pdf;

import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.slides.core.callout.pdf.PdfWriter;

/**
 * A PDF object that writes itself when the document is written; the two dictionaries hold the
 * references and objects already written.
 */
public interface PatternSource
{
	void emit(PdfWriter writer, IDictionary writtenRefs, IDictionary writtenObjects);
}
