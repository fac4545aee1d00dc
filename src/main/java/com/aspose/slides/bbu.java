/*
 * Exports a presentation as page-based output. On the PDF and XPS paths, each slide is drawn into
 * a ShapeNode page sized from the presentation and handed to a document writer, and do__19
 * finishes the document before output reaches the caller's stream. The PDF path also fills the
 * writer's info dictionary from the document properties. On the TIFF paths, each slide is rendered
 * to a Bitmap and written through the image/tiff encoder: the first frame is saved, later frames
 * are appended to it, and a final parameter-only saveAdd follows.
 */
package com.aspose.slides;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.slides.pbdb106a0.m;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.an;

class bbu
{
	/**
	 * Passes rasterizeSlides as false, so the page size comes from if__5 and each slide is drawn
	 * with do__29.
	 */
	static void savePdf(Presentation pres, com.aspose.ms.System.IO.Stream stream, int[] slides, PdfOptions opts) throws CloneNotSupportedException
	{
		savePdfInternal(pres, stream, slides, opts, false);
	}

	/**
	 * Writes only the 1-based positions listed in slides, in the order given. Positions outside
	 * 1..count, or positions with no slide, are skipped without error, and a repeated position is
	 * written once for each time it appears. Example: slides {3, 1, 3} with three slides gives
	 * pages 3, 1, 3.
	 */
	static void savePdfInternal(Presentation pres, com.aspose.ms.System.IO.Stream stream, int[] slides, PdfOptions opts, boolean rasterizeSlides)
			throws CloneNotSupportedException
	{
		// When canSeek is false, pages go into a new ad buffer, and that buffer is copied into
		// stream only at the very end.
		boolean flag = stream.canSeek();
		com.aspose.ms.System.IO.Stream output = (flag ? stream : new com.aspose.ms.System.IO.MemoryStream());
			com.aspose.ms.System.Drawing.SizeF pageSize;
			// The same flag later chooses if__6 over do__29 to draw each slide.
			if (rasterizeSlides)
			{
				pageSize = new com.aspose.ms.System.Drawing.SizeF((float) m.int__2(pres.for__2().getWidth(), 576.0), (float)m.int__2(pres.for__2().getHeight(), 576.0));
			}
			else
			{
				pageSize = new com.aspose.ms.System.Drawing.SizeF((float)m.int__2(pres.if__5().getWidth(), 576.0), (float)m.int__2(pres.if__5().getHeight(), 576.0)).Clone();
			}
			// The writer targets output, not stream, so on the buffered path nothing reaches
			// stream until the copy at the end.
			an pdf = new an(output, opts.do__2());
			String format = null;
			String thumbnailFormat = null;
			int count = pres.getSlides().getLastSlidePosition();
			for (int i = 0; i < slides.length; i++)
			{
				int position = slides[i];
				if ((position > 0) && (position <= count))
				{
					Slide slide = pres.getSlideByPosition(position);
					if (slide != null)
					{
						ShapeNode page = new ShapeNode(pageSize.getWidth(), pageSize.getHeight());
						page.do__6((rasterizeSlides ? slide.if__6(opts.getSaveMetafilesAsPng(), opts) : slide.do__29(opts.getSaveMetafilesAsPng(), opts)));
						// When format is set, it is a composite format string whose {0} takes the
						// slide position. The page is serialized to that file, and any failure is
						// passed to arq.logFailure instead of stopping the export.
						if (format != null)
						{
							try
							{
								com.aspose.ms.System.IO.FileStream fs = new com.aspose.ms.System.IO.FileStream(StringExtensions.format(format, new Object[] { Integer.valueOf(position)}), 2);
								try
								{
									new com.aspose.slides.serialization.shapes.ShapeSerializer().write(fs, page);
								}
								finally
								{
									if (fs != null)
									{
										fs.dispose();
									}
								}
							}
							catch (Exception e1)
							{
								arq.logFailure(e1);
							}
						}
						if (thumbnailFormat != null)
						{
							try
							{
								com.aspose.ms.System.IO.FileStream fs2 = new com.aspose.ms.System.IO.FileStream(StringExtensions.format(thumbnailFormat, new Object[] { Integer.valueOf(position)}), 2);
								try
								{
                                    com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c.b renderer = new com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c.b();
									// The thumbnail is one sixth of the slide's if__2 size in each
									// dimension: 720 by 540 gives 120 by 90.
									com.aspose.ms.System.Drawing.Bitmap thumbnail = new com.aspose.ms.System.Drawing.Bitmap(slide.if__2().getWidth() / 6, slide.if__2().getHeight() / 6);
									Graphics graphics = Graphics.fromImage(thumbnail);
									renderer.do__18(page, graphics);
									graphics.dispose();
									thumbnail.save(fs2, ImageFormat.getPng());
								}
								finally
								{
									if (fs2 != null)
									{
										fs2.dispose();
									}
								}
							}
							catch (Exception e2)
							{
								arq.logFailure(e2);
							}
						}
						// The page is added after the optional file writes, so a failed file write
						// still leaves the page in the PDF.
						pdf.do__18(page);
					}
				}
			}
			com.aspose.slides.util.DocumentProperties info = writeProducer(pdf);
			com.aspose.slides.export.support.DocumentProperties document = pres.getDocumentProperties();
			info.for__2(document.getAuthor());
			info.else__2(document.getCategory());
			// Like the surrounding lines, this line and the two at do__2() and byte_() copy values
			// from the document properties into info: CloneTo copies the document's date into the
			// date object info holds.
			document.new_().CloneTo(info.long_());
			info.byte__2(document.getComments());
			info.try__2(document.getKeywords());
			info.case__2(document.getLastSavedBy());
			document.do__2().CloneTo(info.goto_());
			document.byte_().CloneTo(info.this_());
			info.char__2(Int32Extensions.toString(document.getRevisionNumber()));
			info.int__2(document.getSubject());
			info.if__3(document.getTitle());
			// Runs after all pages and info values are in place; only then is output flushed and,
			// on the buffered path, copied.
			pdf.do__19();
				output.flush();
				// output differs from stream only when stream cannot seek. writeTo then copies the
				// whole buffer into stream, and stream itself is not flushed here.
				if (output != stream)
				{
					((com.aspose.ms.System.IO.MemoryStream) output).writeTo(stream);
				}
		
	}

	/**
	 * The PDF's information dictionary with its creator and producer set; the caller copies the
	 * document properties into it.
	 */
	static com.aspose.slides.util.DocumentProperties writeProducer(an pdf)
	{
		String producer = StringExtensions.concat(new String[] { "Aspose.Slides for Java ", "7.7.0.0" });
		// info is taken from pdf's if__7() rather than created here, and the same producer string
		// fills both fields below.
		com.aspose.slides.util.DocumentProperties info = pdf.if__7().int_();
		info.new__2(producer);
		info.do__3(producer);
		return info;
	}

	/**
	 * Unlike the PDF path, writes every slide from position 1 to the last one, skipping nulls. The
	 * document builds in the writer's own buffer, which if__6().writeTo copies to stream after
	 * do__19. info stays as newly constructed, with no document properties copied into it.
	 */
	static void saveXps(Presentation pres, com.aspose.ms.System.IO.Stream stream, XpsOptions opts) throws CloneNotSupportedException
	{
		com.aspose.ms.System.Drawing.SizeF pageSize = new com.aspose.ms.System.Drawing.SizeF((float)m.int__2(pres.if__5().getWidth(), 576.0), (float)m.int__2(pres.if__5().getHeight(), 576.0));
		com.aspose.slides.util.DocumentProperties info = new com.aspose.slides.util.DocumentProperties();
		com.aspose.slides.pbdb106a0.p390e9825.p390e9825.o settings = new com.aspose.slides.pbdb106a0.p390e9825.p390e9825.o();
		com.aspose.slides.pbdb106a0.p390e9825.p390e9825.w xps = new com.aspose.slides.pbdb106a0.p390e9825.p390e9825.w(info, settings);
		int count = pres.getSlides().getLastSlidePosition();
		for (int i = 1; i <= count; i++)
		{
			Slide slide = pres.getSlideByPosition(i);
			if (slide != null)
			{
				ShapeNode page = new ShapeNode(pageSize.getWidth(), pageSize.getHeight());
				page.do__6(slide.do__29(opts.getSaveMetafilesAsPng(), opts));
				xps.do__18(page);
			}
		}
		xps.do__19();
		xps.if__6().writeTo(stream);
		stream.flush();
	}

	/**
	 * The loop keeps the last encoder whose lowercased MIME type is image/tiff, and PptException
	 * is thrown if none matches.
	 */
	static void saveTiffPages(Presentation pres, com.aspose.ms.System.IO.Stream stream, TiffOptions opts) throws CloneNotSupportedException
	{
		ImageCodecInfo encoder = null;
		for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
		{
			if (StringExtensions.equals(StringExtensions.toLower(codec.getMimeType()), "image/tiff"))
			{
				encoder = codec;
			}
		}

		Encoder saveFlag = Encoder.SaveFlag;
		if (encoder == null)
		{
			throw new PptException("Multi-page TIFF encoder not found.");
		}
		EncoderParameters parameters;
		com.aspose.ms.System.Drawing.Bitmap firstPage = null;
			// Compression type 0 leaves a single parameter slot, slot 0, for the save flag. Any
			// other type adds slot 1 holding the value from tiffCompressionCode.
			if (opts.getCompressionType() != 0)
			{
				parameters = new EncoderParameters(2);
				parameters.getParam()[1] = new EncoderParameter(Encoder.Compression, (int)tiffCompressionCode(opts.getCompressionType()));
			}
			else
			{
				parameters = new EncoderParameters(1);
			}
			int count = pres.getSlides().getLastSlidePosition();
			for (int i = 1; i <= count; i++)
			{
				Slide slide = pres.getSlideByPosition(i);
				if (slide != null)
				{
					com.aspose.ms.System.Drawing.Bitmap image = slide.do__22(opts.do__2().Clone());
					com.aspose.ms.System.Drawing.Bitmap page = (image instanceof com.aspose.ms.System.Drawing.Bitmap ? ((com.aspose.ms.System.Drawing.Bitmap)image) : null);
					page.setResolution(opts.getDpiX(), opts.getDpiY());
					// Only position 1 can become firstPage. If slide 1 is null, firstPage stays
					// null, so no frame is saved, the final saveAdd is skipped too, and stream
					// gets nothing.
					if (i == 1)
					{
						firstPage = page;
					}
					if ((firstPage != null) && (page != null))
					{
						if (i == 1)
						{
							// Slot 0 is reused for each call: the first frame is saved to stream
							// with flag value 18, each later page is appended to firstPage with
							// 23, and a call with 20 runs once after the loop.
							parameters.getParam()[0] = new EncoderParameter(saveFlag, 18);
							firstPage.save(stream, encoder, parameters);
						}
						else
						{
							parameters.getParam()[0] = new EncoderParameter(saveFlag, 23);
							firstPage.saveAdd(page, parameters);
						}
					}
				}
			}
				// Runs after the loop even when there is only one slide, and parameters still
				// carry the compression slot if it was set.
				parameters.getParam()[0] = new EncoderParameter(saveFlag, 20);
				if (firstPage != null)
				{
					firstPage.saveAdd(parameters);
				}
		
	}

	/**
	 * Uses the same encoder lookup and parameter layout as the multi-page path, but saves the
	 * single page with flag 18 and then calls saveAdd with flag 20.
	 */
	static void saveTiffSlide(Slide slide, com.aspose.ms.System.IO.Stream stream, TiffOptions opts) throws CloneNotSupportedException
	{
		ImageCodecInfo encoder = null;
		for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
		{
			if (StringExtensions.equals(StringExtensions.toLower(codec.getMimeType()), "image/tiff"))
			{
				encoder = codec;
			}
		}
		if (encoder == null)
		{
			throw new PptException("TIFF encoder not found.");
		}

		EncoderParameters parameters;
			if (opts.getCompressionType() != 0)
			{
				parameters = new EncoderParameters(2);
				parameters.getParam()[1] = new EncoderParameter(Encoder.Compression, (int)tiffCompressionCode(opts.getCompressionType()));
			}
			else
			{
				parameters = new EncoderParameters(1);
			}
			com.aspose.ms.System.Drawing.Bitmap image = slide.do__22(opts.do__2().Clone());
			com.aspose.ms.System.Drawing.Bitmap page = (com.aspose.ms.System.Drawing.Bitmap)com.aspose.ms.lang.Operators.as(image, com.aspose.ms.System.Drawing.Bitmap.class);
			page.setResolution(opts.getDpiX(), opts.getDpiY());
			parameters.getParam()[0] = new EncoderParameter(Encoder.SaveFlag, 18);
			page.save(stream, encoder, parameters);
		
			parameters.getParam()[0] = new EncoderParameter(Encoder.SaveFlag, 20);
			page.saveAdd(parameters);
		
	}

	// Maps the option's compression type to the encoder's compression value
	private static long tiffCompressionCode(int compression)
	{
		// Types 1, 2, 3 and 5 map to 6, 3, 4 and 5; every other type falls through to 2. Example:
		// type 2 returns 3L, which the callers cast to int for the EncoderParameter. The callers
		// never pass type 0 here.
		switch (compression)
		{
			case 1:
				return 6L;

			case 2:
				return 3L;

			case 3:
				return 4L;

			case 5:
				return 5L;
		}
		return 2L;
	}
}
