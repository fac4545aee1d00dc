/*
 * Adapts an HtmlDocument to the Converter interface: each conversion renders the wrapped document
 * with render options built from the conversion settings, then packages the rendered data and
 * format as a ConversionResult.
 */
package com.aspose.i.convert;

import com.aspose.conversion.ConversionOptions;
import com.aspose.conversion.ConversionResult;
import com.aspose.conversion.Converter;
import com.aspose.document.HtmlDocument;
import com.aspose.document.RenderOptions;
import com.aspose.document.RenderResult;

public final class ResultConverter implements Converter {
	public ResultConverter(HtmlDocument htmlDocument) {
		document = htmlDocument;
	}

	@Override
	public final ConversionResult convert(Object tag, ConversionOptions options) {
		RenderResult result = document.render(tag, new RenderOptions(options.getSettings()));
		return new ConversionResult(result.data, result.format);
	}

	private HtmlDocument document;
}
