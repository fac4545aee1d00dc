/*
 * Serializes a page's annotations and the document outline as PDF indirect objects, framing each
 * with the ContentStreamWriter's startObject, beginDictionary, endDictionary and endObject calls.
 * The outline writers read the catalog, where entry 0 is the root and entries 1 to outlineCount
 * are items. writeAnnotations walks the page's annotation chain, hands types 13 to 15 to
 * writeSpecialAnnotation and writes the rest by type, then emits the embedded files of file
 * attachments. writeAnnotsArray lists the page's annotation ids, including those
 * writeSpecialAnnotation queues in writer.pageRefs, and then detaches the chain. Object ids come
 * from writer.nextObjectId and pass between methods on the annotation and outline records.
 */
package internal;

import aspose.pdf.CircleNote;
import aspose.pdf.Color;
import aspose.pdf.LineAnnot;
import aspose.pdf.Pdf;
import aspose.pdf.SquareNote;
import aspose.pdf.TextMarkupNote;
import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.d.a;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Stateless helper: every member is static and the only field is the shared number format, so
 * callers use the class directly without creating an instance.
 */
final class PdfAnnotationWriter
{
	/**
	 * Number formatting is pinned to a US English culture so decimals come out with a period
	 * whatever the JVM's default locale is; PDF numeric syntax accepts only the period, and a
	 * comma would split one number into two tokens.
	 */
	private static NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();

	/**
	 * Writes the /Outlines entry into the catalog dictionary the caller has open. Nothing is
	 * written when there are no outline items, which matches writeOutlines producing no root
	 * object in that case.
	 */
	static void writeOutlinesRef(ContentStreamWriter writer)
	{
		if (writer.getCatalog().outlineCount != 0)
		{
			// Entry 0 is the outline root, so the reference is the root's object id followed by "0
			// R", an indirect reference with generation 0.
			writer.writeOperator(StringExtensions.concat(new String[] { "/Outlines ", HexFormatter.format(null, writer.getCatalog().outlineEntries[0].objectId, numberFormat), " 0 R\n" }));
		}
	}

	/**
	 * Writes the outline root and then one object per item. catalog.outlineEntries must hold at
	 * least outlineCount + 1 entries, because the loop reads indexes 1 through outlineCount
	 * inclusive and index 0 is the root. firstIndex, lastIndex and parentIndex are indexes into
	 * that array and are turned into object ids here, while prevId and nextId already hold object
	 * ids.
	 */
	static void writeOutlines(ContentStreamWriter writer)
	{
		// With no items neither the root nor any item object is written, matching
		// writeOutlinesRef, which then omits /Outlines.
		if (writer.getCatalog().outlineCount == 0)
		{
			return;
		}

		// The root object is written under outlineEntries[0].objectId, the same id that
		// writeOutlinesRef references from the catalog.
		writer.startObject(writer.getCatalog().outlineEntries[0].objectId);
		writer.beginDictionary();
		OutlineItem root;
		// The root's /Count is left out when it is zero. /First and /Last are written in every
		// case, so a non-empty outline needs valid firstIndex and lastIndex values on the root.
		if ((root = writer.getCatalog().outlineEntries[0].getItem()).count != 0)
		{
			writer.writeOperator(StringExtensions.concat(new String[] { "/Count ", HexFormatter.format(null, root.count, numberFormat), "\n" }));
		}

		writer.writeOperator(StringExtensions.concat(new String[] { "/First ", HexFormatter.format(null, writer.getCatalog().outlineEntries[root.firstIndex].objectId, numberFormat), " 0 R\n" }));
		writer.writeOperator(StringExtensions.concat(new String[] { "/Last ", HexFormatter.format(null, writer.getCatalog().outlineEntries[root.lastIndex].objectId, numberFormat), " 0 R\n" }));
		writer.endDictionary();
		writer.endObject();

		// Each iteration is self-contained: ids for chained actions are reserved, the item object
		// is written and closed, and only then are the chained action objects written, because one
		// object cannot be written inside another.
		for (int i = 1; i <= writer.getCatalog().outlineCount; i++)
		{
			int idx = i;
			ContentStreamWriter itemWriter = writer;
			OutlineItem oi = writer.getCatalog().outlineEntries[idx].getItem();
			int[] childrenRefs = null;
			// One object id is reserved per chained action before the item object starts, so the
			// item's action can point at the first of them with /Next. The same ids are passed to
			// ChildWriter.writeChildren once the item is closed.
			if (oi.nextActions != null && oi.nextActions.size() > 0)
			{
				childrenRefs = new int[oi.nextActions.size()];
				for (int j = 0; j < h_2.a(childrenRefs).e(); j++)
				{
					childrenRefs[j] = itemWriter.nextObjectId();
				}
			}

			itemWriter.startObject(oi.objectId);
			itemWriter.beginDictionary();
			itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Parent ", HexFormatter.format(null, itemWriter.getCatalog().outlineEntries[oi.parentIndex].objectId, numberFormat), " 0 R\n" }));
			int destType = oi.destination.type;
			// The destination's page index is mapped to a page object id through the xref table,
			// so pageObjectIds must already hold an entry for that page.
			int pageIdx = itemWriter.getXref().pageObjectIds[oi.destination.page];
			itemWriter.writeOperator("/A <<");
			// Destination type 0 is an XYZ view with left null, top taken from the item and zoom
			// 0. Types 1 to 4 give Fit, FitH at top 2000, FitV at left 0 and FitB, and any other
			// type throws before the action dictionary is closed.
			if (destType == 0)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/D[", HexFormatter.format(null, pageIdx, numberFormat), " 0 R/XYZ null ", HtmlWeb.toString(oi.top, numberFormat), " 0]\n" }));
			}
			else if (destType == 1)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/D[", HexFormatter.format(null, pageIdx, numberFormat), " 0 R/Fit]\n" }));
			}
			else if (destType == 2)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/D[", HexFormatter.format(null, pageIdx, numberFormat), " 0 R/FitH 2000]\n" }));
			}
			else if (destType == 3)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/D[", HexFormatter.format(null, pageIdx, numberFormat), " 0 R/FitV 0]\n" }));
			}
			else if (destType == 4)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/D[", HexFormatter.format(null, pageIdx, numberFormat), " 0 R/FitB]\n" }));
			}
			else
			{
				throw new IllegalStateException("Basic operation error.");
			}

			// The action is a GoTo. When chained actions exist, /Next names only the first
			// reserved id.
			itemWriter.writeOperator("/S/GoTo");
			if (childrenRefs != null && h_2.a(childrenRefs).e() > 0)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Next ", Int32Extensions.toString(childrenRefs[0]), " 0 R" }));
			}

			itemWriter.writeOperator(">>");

			// The title is written in one of two encodings depending on the writer's state, and a
			// newline follows either way.
			String title = oi.title;
			itemWriter.writeOperator("/Title ");
			// When the writer's finished flag is set, the title is written as a hex string of
			// UTF-16 bytes with a byte order mark, which keeps characters that a single-byte
			// encoding cannot hold. Otherwise drawEncodedText writes it and also receives the
			// item's object id.
			if (itemWriter.finished)
			{
				// toUtf16Hex also feeds the raw bytes to the output sink when there is one, after
				// pointing the sink at this item's object id with generation 0. A null or empty
				// title yields "<>".
				title = toUtf16Hex(title, itemWriter.getOutputSink(), oi.objectId);
				itemWriter.writeOperator("<");
				itemWriter.writeOperator(title);
				itemWriter.writeOperator(">");
			}
			else
			{
				itemWriter.drawEncodedText(oi.title, oi.objectId);
			}

			itemWriter.writeOperator("\n");

			// prevId and nextId hold object ids directly, with 0 meaning there is no sibling.
			// Children are located by index instead, where 0 means none, since index 0 is the
			// root.
			if (oi.prevId != 0)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Prev ", HexFormatter.format(null, oi.prevId, numberFormat), " 0 R\n" }));
			}

			if (oi.nextId != 0)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Next ", HexFormatter.format(null, oi.nextId, numberFormat), " 0 R\n" }));
			}

			if (oi.firstIndex != 0)
			{
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/First ", HexFormatter.format(null, itemWriter.getCatalog().outlineEntries[oi.firstIndex].objectId, numberFormat), " 0 R\n" }));
				itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Last ", HexFormatter.format(null, itemWriter.getCatalog().outlineEntries[oi.lastIndex].objectId, numberFormat), " 0 R\n" }));
			}

			// A positive /Count shows the item as open and a negative one as closed. A count of 3
			// is written as 3 when open and as -3 when closed, and a zero count writes nothing.
			if (oi.count != 0)
			{
				if (oi.open)
				{
					itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Count ", HexFormatter.format(null, oi.count, numberFormat), "\n" }));
				}
				else
				{
					itemWriter.writeOperator(StringExtensions.concat(new String[] { "/Count ", HexFormatter.format(null, -oi.count, numberFormat), "\n" }));
				}
			}

			itemWriter.endDictionary();
			itemWriter.endObject();

			// Chained actions are written only after endObject, as separate objects under the ids
			// reserved before the item started.
			if (childrenRefs != null && h_2.a(childrenRefs).e() > 0)
			{
				ChildWriter.writeChildren(itemWriter, oi.nextActions, childrenRefs);
			}
		}
	}

	// Encodes the title as UTF-16BE with a byte order mark and returns it as a hex string.
	private static String toUtf16Hex(String title, OutputSink sink, int objId)
	{
		// Null and empty titles return an empty string and the sink is not called, so the caller
		// writes an empty hex string.
		if (title == null || title.length() == 0)
		{
			return "";
		}

		// The encoder produces two bytes per UTF-16 code unit, and the output array needs two more
		// for the byte order mark: a five-character title gives arrays of 10 and 12 bytes.
		byte[] titleBytes1 = new byte[title.length() << 1];
		byte[] titleBytes = new byte[(title.length() << 1) + 2];

		// FE FF at the start marks the string as big-endian UTF-16, which is how PDF text strings
		// announce Unicode.
		titleBytes[0] = (byte)(0xFE);
		titleBytes[1] = (byte)(0xFF);
		Encoding.getUnicode().getBytes(title, 0, title.length(), titleBytes1, 0);

		// Swaps each byte pair from the encoder while copying from index 2 on. This turns the
		// encoder's little-endian pairs into the big-endian order that the mark declares. k
		// advances by two per pass, so the copy stops after the last pair.
		int k = 0;
		for (int j = 2; k < h_2.a(titleBytes1).e();)
		{
			byte bb = titleBytes1[k++];
			byte b2 = titleBytes1[k++];
			titleBytes[j++] = b2;
			titleBytes[j++] = bb;
		}

		// The sink is set to the given object with generation 0 and reset before it processes the
		// marked bytes. The hex text is built from titleBytes only after that call.
		if (sink != null)
		{
			sink.setObject(objId, 0);
			sink.reset();
			sink.process(titleBytes);
		}

		msStringBuilder sb = new msStringBuilder("");
		// Every byte becomes two hex digits: a one-digit result such as "5" is padded to "05", and
		// "0" becomes "00".
		for (int i = 0; i < h_2.a(titleBytes).e(); i++)
		{
			String s = Convert.toString(titleBytes[i], 16);
			if (s.length() == 1)
			{
				if (StringExtensions.equals(s, "0"))
				{
					s = "00";
				}
				else
				{
					s = StringExtensions.concat(new String[] { "0", s });
				}
			}

			sb.append(s);
		}

		return sb.toString();
	}

	/**
	 * Writes the page dictionary's /Annots array and assigns the ids the annotation objects need:
	 * objectId when it is still 0, a fresh popupId whenever a popup is present, and widget ids for
	 * form fields with several widgets. The page's annotation chain is cleared at the end even
	 * when it was already empty, so a second call on the same page writes nothing.
	 */
	static void writeAnnotsArray(ContentStreamWriter writer)
	{
		if (writer.getPage().firstAnnotation != null)
		{
			writer.writeOperator("/Annots[");
			for (AnnotationInfo ai = writer.getPage().firstAnnotation; ai != null; ai = ai.next)
			{
				if (ai.type == 13 || ai.type == 14 || ai.type == 15)
				{
					// Rich media and screen annotations were written beforehand; emit their collected references.
					Iterator iterator = writer.pageRefs.iterator();
					while (iterator.hasNext())
					{
						int refId = (Integer)iterator.next();
						writer.writeOperator(StringExtensions.concat(new String[] { Int32Extensions.toString(refId), " 0 R " }));
					}
					// Because the list is cleared here, the first annotation of type 13, 14 or 15
					// in the chain emits every collected reference and later ones of these types
					// emit none. No id is assigned to these annotations in this method.
					writer.pageRefs.clear();
					continue;
				}

				// An objectId of 0 marks an annotation without an id yet. One is drawn here so the
				// reference can be written before the object itself exists.
				if (ai.objectId == 0)
				{
					ai.objectId = writer.nextObjectId();
				}

				// A form field with more than one widget lists its widget ids instead of its own
				// objectId, one id fewer than the widget count: three widgets give two ids. The id
				// array is created when missing, and only its zero slots get new ids, so ids
				// already set are kept.
				if (ai.type == 6)
				{
					a_2 textArr;
					if ((textArr = ai.widgets).size() > 1)
					{
						if (ai.widgetIds == null)
						{
							ai.widgetIds = new int[textArr.size() - 1];
						}

						for (int j2 = 0; j2 < textArr.size() - 1; j2++)
						{
							if (ai.widgetIds[j2] == 0)
							{
								ai.widgetIds[j2] = writer.nextObjectId();
							}

							writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ai.widgetIds[j2], numberFormat), " 0 R " }));
						}
					}
					else
					{
						// A form field with at most one widget is referenced through its own
						// objectId.
						writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ai.objectId, numberFormat), " 0 R " }));
					}
				}
				else
				{
					// Each call draws a new popupId, even if one was set before, and the popup
					// reference follows its parent's in the array.
					if (ai.popup != null)
					{
						ai.popupId = writer.nextObjectId();
					}
					writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ai.objectId, numberFormat), " 0 R " }));
					if (ai.popup != null)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.format(null, ai.popupId, numberFormat), " 0 R " }));
					}
				}
			}
			// The array is closed only when it was opened, that is, when the page had at least one
			// annotation.
			writer.writeOperator("]\n");
		}

		writer.getPage().firstAnnotation = null;
	}

	/**
	 * Turns a colour into three PDF number strings, one per value read from color.a(), in the
	 * order k, l, m.
	 */
	private static String[] colorToStrings(Color color)
	{
		String[] strBuild = new String[3];
		int i = 0;

		// Each value is masked to 0..255 and divided by 255, so 255 gives 1, 0 gives 0, and a
		// negative value such as -1 becomes 255 before the division.
		float[] colorValues = { (color.a().k() & 0xFF) / 255f, (color.a().l() & 0xFF) / 255f, (color.a().m() & 0xFF) / 255f };
		for (float f : colorValues)
		{
			// The float is formatted without the fixed culture, so any comma decimal separator is
			// replaced with a period. The text is then cut to nine characters: a result such as
			// 0.12345678 becomes 0.1234567.
			strBuild[i] = StringExtensions.replace(HtmlWeb.toString(f), ",", ".");
			if (strBuild[i].length() > 9)
			{
				strBuild[i] = StringExtensions.substring(strBuild[i], 0, 9);
			}

			i++;
		}

		return strBuild;
	}

	/**
	 * Writes the objects for annotation types 13, 14 and 15. Each type embeds the file at
	 * anyAnnotation.target as a stream and records the ids of the resulting annotation objects in
	 * writer.pageRefs for writeAnnotsArray, rather than using anyAnnotation.objectId. Any other
	 * type matches no branch and nothing is written.
	 */
	private static void writeSpecialAnnotation(ContentStreamWriter writer, AnnotationInfo anyAnnotation)
	{
		// The current page's object id is used as /P on the screen annotations of types 14 and 15.
		int currentPage = writer.getXref().currentPage;
		int objPageId = writer.getXref().pageObjectIds[currentPage];
		if (anyAnnotation.type == 13)
		{
			// Flash content embedded as a rich media annotation.
			String filePath = anyAnnotation.target;
			// The label used in the file specification and in names is the file name cut to at
			// most eight characters: a target of presentation.swf in any folder yields "presenta",
			// and a shorter name is kept whole.
			String fileName = StringExtensions.substring(Path.getFileName(anyAnnotation.target), 0, Math.min(8, Path.getFileName(anyAnnotation.target).length()));
			// filePath, with its backslashes doubled, is the path handed to readAllBytes below.
			filePath = StringExtensions.replace(filePath, "\\", "\\\\");

			// Three ids are reserved up front: the embedded file stream, a separate object holding
			// its length, and a parameters dictionary. The length cannot be written inline because
			// it is known only after the bytes have been copied.
			int fileId = writer.nextObjectId();
			int lengthId = writer.nextObjectId();
			int paramId = writer.nextObjectId();

			writer.startObject(fileId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Length ", HexFormatter.format(null, lengthId, numberFormat), " 0 R/Type/EmbeddedFile/Params ", Integer.valueOf(paramId), " 0 R" }));
			writer.endDictionary();
			writer.beginStreamData();

			// The file size is the growth of whichever output stream usesSecondStream selects,
			// measured before and after the write. Both readings are cast to int, so lengths
			// beyond the int range wrap.
			long initSize = writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength();
			writer.getContext().streamWriter.write(HtmlWeb.readAllBytes(filePath));
			long fileSize = (writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength()) - initSize;
			writer.endStreamData();
			writer.endObject();

			writer.startObject(lengthId);
			// The length object is a bare number, and /Size in the params dictionary repeats the
			// same value.
			writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.formatSigned(null, fileSize, numberFormat), "\n" }));
			writer.endObject();
			writer.startObject(paramId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new String[] { "/Size ", HexFormatter.formatSigned(null, fileSize, numberFormat) }));
			writer.endDictionary();
			writer.endObject();

			// The file specification names the file by its shortened label, and its /EF entry
			// points at the stream.
			int refId = writer.nextObjectId();
			writer.startObject(refId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Type/Filespec/F(", fileName, ")/EF<</F ", Integer.valueOf(fileId), " 0 R>>" }));
			writer.endDictionary();
			writer.endObject();

			// A rich media configuration with one Flash instance whose asset is the file
			// specification; its FlashVars text is built from three integers read when this code
			// runs.
			int assetId = writer.nextObjectId();
			writer.startObject(assetId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Type/RichMediaConfiguration/Subtype/Flash/Instances[<</Type/RichMediaInstance/Subtype/Flash/Params<</Type/RichMediaParams/FlashVars(&day="
				, Integer.valueOf(com.aspose.ms.System.q.h().k()), "-", Integer.valueOf(com.aspose.ms.System.q.h().f()), "-"
				, Integer.valueOf(com.aspose.ms.System.q.h().a()), ")>>/Asset ", Integer.valueOf(refId), " 0 R>>]" }));
			writer.endDictionary();
			writer.endObject();

			// An assets name tree with a single entry mapping the shortened label to the file
			// specification.
			int assets = writer.nextObjectId();
			writer.startObject(assets);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Names[(", fileName, ") ", Integer.valueOf(refId), " 0 R]" }));
			writer.endDictionary();
			writer.endObject();

			// An array object holding the one configuration; the content dictionary references it.
			int configuration = writer.nextObjectId();
			writer.startObject(configuration);
			writer.writeOperator(StringExtensions.concat(new Object[] { "[", Integer.valueOf(assetId), " 0 R]\n" }));
			writer.endObject();

			int settings2 = writer.nextObjectId();
			writer.startObject(settings2);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Type/RichMediaContent/Assets ", Integer.valueOf(assets), " 0 R/Configuration ", Integer.valueOf(configuration), " 0 R" }));
			writer.endDictionary();
			writer.endObject();

			// The settings' activation points straight at the configuration object rather than at
			// the array.
			int settings = writer.nextObjectId();
			writer.startObject(settings);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Type/RichMediaSettings/Activation<</Type/RichMediaActivation/Configuration ", Integer.valueOf(assetId), " 0 R>>" }));
			writer.endDictionary();
			writer.endObject();

			// The visible rich media annotation takes the annotation's bounds as its rectangle.
			int annotObjId = writer.nextObjectId();
			writer.startObject(annotObjId);
			writer.beginDictionary();
			writer.writeOperator("/Rect[");
			writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftY()
				, numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightY(), numberFormat) }));
			writer.writeOperator("]");
			// /F 4 sets the Print flag. This annotation's id is the only one this branch adds to
			// pageRefs.
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Subtype/RichMedia/RichMediaContent ", Integer.valueOf(settings2), " 0 R/RichMediaSettings ", Integer.valueOf(settings), " 0 R/F 4" }));
			writer.endDictionary();
			writer.endObject();

			writer.pageRefs.addItem(annotObjId);
		}
		else if (anyAnnotation.type == 14)
		{
			// Embedded media played through screen annotations with a rendition action.
			String filePath = anyAnnotation.target;
			String fileName = StringExtensions.substring(Path.getFileName(anyAnnotation.target), 0, Math.min(8, Path.getFileName(anyAnnotation.target).length()));
			filePath = StringExtensions.replace(filePath, "\\", "\\\\");

			int fileId = writer.nextObjectId();
			int lengthId = writer.nextObjectId();
			int paramId = writer.nextObjectId();

			writer.startObject(fileId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Length ", HexFormatter.format(null, lengthId, numberFormat), " 0 R/Type/EmbeddedFile/Params ", Integer.valueOf(paramId), " 0 R" }));
			writer.endDictionary();
			writer.beginStreamData();
			long initSize = writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength();
			writer.getContext().streamWriter.write(HtmlWeb.readAllBytes(filePath));
			long fileSize = (writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength()) - initSize;
			writer.endStreamData();
			writer.endObject();

			writer.startObject(lengthId);
			writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.formatSigned(null, fileSize, numberFormat), "\n" }));
			writer.endObject();
			writer.startObject(paramId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new String[] { "/Size ", HexFormatter.formatSigned(null, fileSize, numberFormat) }));
			writer.endDictionary();
			writer.endObject();

			// Unlike type 15, this file specification embeds the stream through /EF, so the media
			// is carried inside the PDF.
			int filespectId = writer.nextObjectId();
			writer.startObject(filespectId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Type/Filespec/F(", fileName, ")/EF<</F ", Integer.valueOf(fileId), " 0 R>>" }));
			writer.endDictionary();
			writer.endObject();

			// annotId is reserved and queued in pageRefs before the rendition id is drawn, because
			// the two objects refer to each other: the annotation's /A and /AA /U name the
			// rendition, and the rendition's /AN names the annotation.
			int annotId = writer.nextObjectId();
			writer.pageRefs.addItem(annotId);

			int rendId = writer.nextObjectId();
			writer.startObject(annotId);
			writer.beginDictionary();
			// This first screen annotation has a zero-height rectangle running from x = -1000 to
			// 0, so it takes no area on the page. It is the /AN target of the rendition.
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Rect[-1000 0 0 0]/Subtype/Screen/F 4/Type/Annot/P ", Integer.valueOf(objPageId), " 0 R/AA<</U "
				, Integer.valueOf(rendId), " 0 R>>/A ", Integer.valueOf(rendId), " 0 R" }));
			writer.endDictionary();
			writer.endObject();

			writer.startObject(rendId);
			writer.beginDictionary();
			// A media rendition whose clip takes its content type from anyAnnotation.mimeType and
			// its data from the file specification.
			writer.writeOperator(StringExtensions.concat(new Object[] { "/S/Rendition/R<</S/MR/N(Rendition for ", fileName, ")/C<</Type/MediaClip/S/MCD/N(Media clip for "
				, fileName, ")/CT(", anyAnnotation.mimeType, ")/P<</TF(TEMPACCESS)>>/D ", Integer.valueOf(filespectId), " 0 R>>>>/OP 0/AN "
				, Integer.valueOf(annotId), " 0 R" }));
			writer.endDictionary();
			writer.endObject();

			// A second screen annotation, placed at the annotation's bounds, triggers the same
			// rendition and is also queued, so type 14 adds two ids to pageRefs.
			int screenId = writer.nextObjectId();
			writer.pageRefs.addItem(screenId);
			writer.startObject(screenId);
			writer.beginDictionary();
			writer.writeOperator("/Rect[");
			writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftY()
				, numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightY()
				, numberFormat) }));
			writer.writeOperator(StringExtensions.concat(new Object[] { "]/Subtype/Screen/F 4/Type/Annot/P ", Integer.valueOf(objPageId), " 0 R/AA<</U "
				, Integer.valueOf(rendId), " 0 R>>/A ", Integer.valueOf(rendId), " 0 R" }));
			writer.endDictionary();
			writer.endObject();
		}
		else if (anyAnnotation.type == 15)
		{
			// Media played through a screen annotation; the file specification refers to the file path.
			String filePath = anyAnnotation.target;
			String fileName = StringExtensions.substring(Path.getFileName(anyAnnotation.target), 0, Math.min(8, Path.getFileName(anyAnnotation.target).length()));
			// Backslashes are doubled because this path is written into a literal string below,
			// where a backslash starts an escape: C:\media\a.mp4 goes out as C:\\media\\a.mp4 and
			// reads back unchanged.
			filePath = StringExtensions.replace(filePath, "\\", "\\\\");

			int fileId = writer.nextObjectId();
			int lengthId = writer.nextObjectId();
			int paramId = writer.nextObjectId();

			writer.startObject(fileId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/Length ", HexFormatter.format(null, lengthId, numberFormat), " 0 R/Type/EmbeddedFile/Params ", Integer.valueOf(paramId), " 0 R" }));
			writer.endDictionary();
			writer.beginStreamData();
			long initSize = writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength();
			writer.getContext().streamWriter.write(HtmlWeb.readAllBytes(filePath));
			long fileSize = (writer.usesSecondStream() ? (int)writer.getContext().secondaryStream.getLength() : (int)writer.getContext().primaryStream.getLength()) - initSize;
			writer.endStreamData();
			writer.endObject();

			writer.startObject(lengthId);
			writer.writeOperator(StringExtensions.concat(new String[] { HexFormatter.formatSigned(null, fileSize, numberFormat), "\n" }));
			writer.endObject();
			writer.startObject(paramId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new String[] { "/Size ", HexFormatter.formatSigned(null, fileSize, numberFormat) }));
			writer.endDictionary();
			writer.endObject();

			// The file specification holds only the path in /F and has no /EF entry.
			int filespectId = writer.nextObjectId();
			writer.startObject(filespectId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new String[] { "/Type/Filespec/F(", filePath, ")" }));
			writer.endDictionary();
			writer.endObject();

			// As in type 14, the screen annotation's id is queued before the rendition id is drawn
			// so that each object can name the other. Here there is a single screen annotation,
			// and it uses the annotation's bounds.
			int annotId = writer.nextObjectId();
			writer.pageRefs.addItem(annotId);

			int rendId = writer.nextObjectId();
			writer.startObject(annotId);
			writer.beginDictionary();
			writer.writeOperator("/Rect[");
			writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getLowerLeftY()
				, numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation.bounds.getUperRightY()
				, numberFormat) }));
			writer.writeOperator(StringExtensions.concat(new Object[] { "]/Subtype/Screen/F 4/Type/Annot/P ", Integer.valueOf(objPageId), " 0 R/AA<</U "
				, Integer.valueOf(rendId), " 0 R>>/A ", Integer.valueOf(rendId), " 0 R" }));
			writer.endDictionary();
			writer.endObject();

			writer.startObject(rendId);
			writer.beginDictionary();
			writer.writeOperator(StringExtensions.concat(new Object[] { "/S/Rendition/R<</S/MR/N(Rendition for ", fileName, ")/C<</Type/MediaClip/S/MCD/N(Media clip for "
				, fileName, ")/CT(", anyAnnotation.mimeType, ")/P<</TF(TEMPACCESS)>>/D ", Integer.valueOf(filespectId), " 0 R>>>>/OP 0/AN "
				, Integer.valueOf(annotId), " 0 R" }));
			writer.endDictionary();
			writer.endObject();
		}
	}

	/**
	 * Writes the annotation objects of the current page in two passes over its chain. The first
	 * pass writes popups and the annotation dictionaries by type, reserving ids for child actions
	 * and for the embedded files of file attachments. The second pass writes those embedded file
	 * streams, whose ids are known only once the first pass has run.
	 */
	static void writeAnnotations(ContentStreamWriter writer)
	{
		// Icon names are indexed by getIconIndex. Text annotations skip index 6, and file
		// attachments write index 2 as the literal Pushpin.
		String[] icons = { "Graph", "Paperclip", "PushPin", "Tag", "Comment", "Insert", "Note", "Paragraph", "NewParagraph", "Key", "Help" };

		for (AnnotationInfo anyAnnotation = writer.getPage().getFirstAnnotation(); anyAnnotation != null; anyAnnotation = anyAnnotation.getNext())
		{
			// Types 13 to 15 write their own object graph and skip the child actions, popup and
			// closing steps below.
			if (anyAnnotation.getType() == 13 || anyAnnotation.getType() == 14 || anyAnnotation.getType() == 15)
			{
				writeSpecialAnnotation(writer, anyAnnotation);
				continue;
			}

			// Ids for chained actions are reserved before this annotation's object starts, so its
			// action can name the first one with /Next.
			int[] childAnnots = null;
			if (anyAnnotation.nextActions != null && anyAnnotation.nextActions.size() > 0)
			{
				childAnnots = new int[anyAnnotation.nextActions.size()];
				for (int j = 0; j < h_2.a(childAnnots).e(); j++)
				{
					childAnnots[j] = writer.nextObjectId();
				}
			}

			// The popup object is written before its parent and names it through getObjectId as it
			// stands now, so the parent must already have its id. The popup is written under
			// getPopupId, which writeAnnotsArray sets when a popup exists.
			if (anyAnnotation.getPopupRect() != null)
			{
				writer.startObject(anyAnnotation.getPopupId());
				writer.beginDictionary();
				writer.writeOperator("/Type /Annot\n");
				writer.writeOperator("/Subtype /Popup\n");
				writer.writeOperator("/Rect [ ");
				// The popup's coordinates are formatted without the fixed culture, unlike the
				// /Rect entries written later.
				writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.getPopupRect().getLowerLeftX()), " " }));
				writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.getPopupRect().getLowerLeftY()), " " }));
				writer.writeOperator(StringExtensions.concat(new String[] { HtmlWeb.toString(anyAnnotation.getPopupRect().getUperRightX()), " " }));
				writer.writeOperator(HtmlWeb.toString(anyAnnotation.getPopupRect().getUperRightY()));
				writer.writeOperator(" ]\n");

				if (anyAnnotation.isOpen())
				{
					writer.writeOperator("/Open true\n");
				}

				writer.writeOperator(StringExtensions.concat(new String[] { "/Parent ", Int32Extensions.toString(anyAnnotation.getObjectId()), " 0 R\n" }));
				writer.endDictionary();
				writer.endObject();
			}

			// The id returned by startObject is stored back on the annotation, so the second
			// pass's sink call uses the same value.
			anyAnnotation.setObjectId(writer.startObject(anyAnnotation.getObjectId()));
			writer.beginDictionary();
			writer.writeOperator("/Type/Annot\n");

			a_2 textArr;
			// For a form field with several widgets, a new id array is built here with one slot
			// fewer than the widgets, every slot gets a fresh id, and any earlier array is
			// discarded.
			if (anyAnnotation.getType() == 6 && (textArr = anyAnnotation.getWidgets()).size() > 1)
			{
				anyAnnotation.widgetIds = new int[textArr.size() - 1];
				for (int j = 0; j < textArr.size() - 1; j++)
				{
					if (anyAnnotation.widgetIds[j] == 0)
					{
						anyAnnotation.widgetIds[j] = writer.nextObjectId();
					}
				}
			}

			// Writer modes 1 and 2 add /F 4, the Print flag; other modes leave the annotation
			// flags out.
			if (writer.getMode() == 1 || writer.getMode() == 2)
			{
				writer.writeOperator("/F 4\n");
			}

			// The sink is set to this annotation's object, generation 0, before any of its strings
			// are processed, so every string below is handled for this object.
			if (writer.getOutputSink() != null)
			{
				writer.getOutputSink().setObject(anyAnnotation.getObjectId(), 0);
			}

			switch (anyAnnotation.getType())
			{
				// Text annotation: rectangle, border and colour, open state, icon, contents, title
				// and popup link.
				case 0:
					writer.writeOperator("/Subtype/Text\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);

					if (anyAnnotation.isOpen())
					{
						writer.writeOperator("/Open true\n");
					}

					if (anyAnnotation.getIconIndex() != 6)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Name/", icons[anyAnnotation.getIconIndex()], "\n" }));
					}
					// Strings follow one pattern throughout. With a sink, the text is converted to
					// windows-1252 bytes, processed by the reset sink, escaped, and written raw
					// between parentheses; without a sink, drawText writes it. Null contents still
					// produce an empty string "()".
					writer.writeOperator("/Contents");
					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}

					// /T is written only when the title is not null.
					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");

						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}

					// The popup reference uses the same id the popup object was written under
					// above.
					if (anyAnnotation.getPopupRect() != null)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Popup ", Int32Extensions.toString(anyAnnotation.getPopupId()), " 0 R\n" }));
					}
					break;
				// Internal link with a GoTo action to a page of this document.
				case 1:
					writer.writeOperator("/Subtype/Link\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);

					// A destination beyond the pages written so far gets a page object id in
					// advance. The xref grows until its capacity exceeds the page number, and a
					// slot still at -1 receives a fresh id, so the link can reference a page
					// object written later. With capacity 4 and destination page 6, extendXref
					// runs until the capacity passes 6.
					if (anyAnnotation.getDestination().getPage() > writer.getXref().getPageCount())
					{
						while (anyAnnotation.getDestination().getPage() >= writer.getXref().getCapacity())
						{
							PdfNumbers.extendXref(writer.getXref());
						}

						if (writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage()) == -1)
						{
							writer.getXref().setPageObjectId(anyAnnotation.getDestination().getPage(), writer.nextObjectId());
						}
					}

					writer.writeOperator("/A <<");
					if (anyAnnotation.getDestination().getType() == 0)
					{
						// A value of -1 for left or top means unset; if either is unset, both are
						// written as null.
						if (anyAnnotation.getDestLeft() != -1.0F && anyAnnotation.getDestTop() != -1.0F)
						{
							writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination()
								.getPage()), numberFormat), " 0 R/XYZ ", HtmlWeb.toString(anyAnnotation.getDestLeft(), numberFormat), " ", HtmlWeb.toString(
								anyAnnotation.getDestTop(), numberFormat), " 0]\n" }));
						}
						else
						{
							writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage())
								, numberFormat), " 0 R/XYZ null null 0]\n" }));
						}
					}
					else if (anyAnnotation.getDestination().getType() == 1)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage()), numberFormat)
							, " 0 R/Fit]\n" }));
					}
					else if (anyAnnotation.getDestination().getType() == 2)
					{
						// FitH here uses top 0, whereas outline items use 2000.
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage()), numberFormat)
							, " 0 R/FitH 0]\n" }));
					}
					else if (anyAnnotation.getDestination().getType() == 3)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage()), numberFormat)
							, " 0 R/FitV 0]\n" }));
					}
					else if (anyAnnotation.getDestination().getType() == 4)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(writer.getXref().getPageObjectId(anyAnnotation.getDestination().getPage()), numberFormat)
							, " 0 R/FitB]\n" }));
					}
					// A destination type outside 0 to 4 writes no /D entry, and the action still
					// gets /S/GoTo.
					writer.writeOperator("/S/GoTo");
					if (childAnnots != null && h_2.a(childAnnots).e() > 0)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Next ", Int32Extensions.toString(childAnnots[0]), " 0 R" }));
					}
					writer.writeOperator(">>");
					break;
				// Link to another PDF file: a GoToR action whose page is written as a number
				// rather than a reference, one less than the stored page, so page 1 becomes
				// "/D[0/Fit]".
				case 2:
					writer.writeOperator("/Subtype/Link\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);

					writer.writeOperator("/A");
					writer.beginDictionary();
					writer.writeOperator("/Type/Action/S/GoToR\n");
					if (anyAnnotation.getDestination().getType() == 0)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(anyAnnotation.getDestination().getPage() - 1, numberFormat), "/XYZ null null 0]\n" }));
					}

					if (anyAnnotation.getDestination().getType() == 1)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(anyAnnotation.getDestination().getPage() - 1, numberFormat), "/Fit]\n" }));
					}

					if (anyAnnotation.getDestination().getType() == 2)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(anyAnnotation.getDestination().getPage() - 1, numberFormat), "/FitH 2000]\n" }));
					}

					if (anyAnnotation.getDestination().getType() == 3)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(anyAnnotation.getDestination().getPage() - 1, numberFormat), "/FitV 0]\n" }));
					}

					if (anyAnnotation.getDestination().getType() == 4)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/D[", Int32Extensions.toString(anyAnnotation.getDestination().getPage() - 1, numberFormat), "/FitB]\n" }));
					}
					writer.writeOperator("/F");
					writer.beginDictionary();
					writer.writeOperator("/Type/Filespec\n");
					writer.writeOperator("/F(");
					// Without a sink, the target is escaped with PaletteEncoder.escape and the
					// escaped text is stored back on the annotation, so any later read of the
					// target sees the escaped form.
					if (writer.getOutputSink() == null)
					{
						anyAnnotation.setTarget(PaletteEncoder.escape(anyAnnotation.getTarget()));
						writer.writeOperator(anyAnnotation.getTarget());
					}
					else
					{
						String utf = anyAnnotation.getTarget();
						writer.getOutputSink().reset();
						byte[] bs = StringCodec.getBytes(utf, "windows-1252");
						writer.getOutputSink().process(bs);
						bs = ContentStreamWriter.escapeString(bs);
						writer.getContext().getWriter().write(bs);
					}
					writer.writeOperator(")\n");
					writer.endDictionary();
					// /NewWindow appears only when the flag is set.
					if (anyAnnotation.isNewWindow())
					{
						writer.writeOperator("/NewWindow true\n");
					}
					if (childAnnots != null && h_2.a(childAnnots).e() > 0)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Next ", Int32Extensions.toString(childAnnots[0]), " 0 R" }));
					}
					writer.endDictionary();
					break;
				// URI link: the target is written as the action's /URI string, escaped or
				// processed the same way as file targets.
				case 3:
					writer.writeOperator("/Subtype/Link\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);
					writer.writeOperator("/A<</S/URI/URI(");

					if (writer.getOutputSink() == null)
					{
						anyAnnotation.setTarget(PaletteEncoder.escape(anyAnnotation.getTarget()));
						writer.writeOperator(anyAnnotation.getTarget());
					}
					else
					{
						String utf = anyAnnotation.getTarget();
						writer.getOutputSink().reset();
						byte[] bs = StringCodec.getBytes(utf, "windows-1252");
						writer.getOutputSink().process(bs);
						bs = ContentStreamWriter.escapeString(bs);
						writer.getContext().getWriter().write(bs);
					}

					writer.writeOperator(")");
					if (childAnnots != null && h_2.a(childAnnots).e() > 0)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Next ", Int32Extensions.toString(childAnnots[0]), " 0 R" }));
					}
					writer.writeOperator(">>\n");
					break;
				// Launch link: a Launch action whose file specification names the target; this
				// action writes no /Next.
				case 4:
					writer.writeOperator("/Subtype/Link\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);
					writer.writeOperator("/A");
					writer.beginDictionary();
					writer.writeOperator("/Type/Action/S/Launch\n");
					writer.writeOperator("/F");
					writer.beginDictionary();
					writer.writeOperator("/Type/Filespec\n");
					writer.writeOperator("/F(");
					if (writer.getOutputSink() == null)
					{
						anyAnnotation.setTarget(PaletteEncoder.escape(anyAnnotation.getTarget()));
						writer.writeOperator(anyAnnotation.getTarget());
					}
					else
					{
						String utf = anyAnnotation.getTarget();
						writer.getOutputSink().reset();
						byte[] bs = StringCodec.getBytes(utf, "windows-1252");
						writer.getOutputSink().process(bs);
						bs = ContentStreamWriter.escapeString(bs);
						writer.getContext().getWriter().write(bs);
					}
					writer.writeOperator(")\n");
					writer.endDictionary();
					writer.endDictionary();
					break;
				// File attachment: icon, title, contents, flags, and a file specification whose
				// embedded file stream is written in the second pass.
				case 5:
				{
					writer.writeOperator("/Subtype/FileAttachment\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);
					// Index 2 is written as /Name/Pushpin instead of the array entry.
					if (anyAnnotation.getIconIndex() != 2)
					{
						writer.writeOperator(StringExtensions.concat(new String[] { "/Name/", icons[anyAnnotation.getIconIndex()], "\n" }));
					}
					else
					{
						writer.writeOperator("/Name/Pushpin\n");
					}

					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							// When there is a sink, the title is escaped with
							// PaletteEncoder.escapeBytes, whereas the other strings here use
							// ContentStreamWriter.escapeString.
							bs = PaletteEncoder.escapeBytes(bs).toArray();
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}

					if (anyAnnotation.getContents() != null)
					{
						writer.writeOperator("/Contents");

						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}

					// /F 28 sets the Print, NoZoom and NoRotate flags, 4 + 8 + 16.
					writer.writeOperator("/F 28\n");
					writer.writeOperator("/FS");
					writer.beginDictionary();
					writer.writeOperator("/Type/Filespec\n");
					writer.writeOperator("/F(");

					int charIdx;
					String text = anyAnnotation.getTarget();

					// Only the file name after the last backslash is stored in the file specification.
					if (anyAnnotation.getTarget() != null)
					{
						// Only the text after the last backslash is kept. The arguments are a
						// start and a length, so C:\docs\report.pdf gives start 8 and length 18 -
						// 7 - 1 = 10, which is report.pdf. A target without a backslash is used
						// whole.
						charIdx = StringExtensions.lastIndexOf(anyAnnotation.getTarget(), "\\");
						if (charIdx >= 0)
						{
							text = StringExtensions.substring(anyAnnotation.getTarget(), charIdx + 1, anyAnnotation.getTarget().length() - charIdx - 1);
						}
					}
					else
					{
						// With no target, the name is "Undefined." followed by the MIME type
						// string.
						text = StringExtensions.concat(new String[] { "Undefined.", anyAnnotation.getMimeType() });
					}

					if (writer.getOutputSink() == null)
					{
						writer.writeOperator(PaletteEncoder.escape(text));
					}
					else
					{
						String utf = text;
						writer.getOutputSink().reset();
						byte[] bs = StringCodec.getBytes(utf, "windows-1252");
						writer.getOutputSink().process(bs);
						bs = ContentStreamWriter.escapeString(bs);
						writer.getContext().getWriter().write(bs);
					}

					writer.writeOperator(")\n");

					// The embedded file id is drawn now so /EF can name it; the second pass writes
					// the stream under this id.
					anyAnnotation.setFileId(writer.nextObjectId());
					writer.writeOperator(StringExtensions.concat(new String[] { "/EF<</F ", Int32Extensions.toString(anyAnnotation
						.getFileId(), numberFormat), " 0 R>>\n" }));
					writer.endDictionary();
					break;
				}
				// Form fields are handed to FormFieldWriter, and the closing step below is skipped
				// for type 6.
				case 6:
					FormFieldWriter.writeFormFields(writer, anyAnnotation);
					break;
				// Free text: background colour as /C, contents and title, rectangle, a default
				// appearance from the text colour and size, and an optional border width.
				case 7:
				{
					writer.writeOperator("/Subtype/FreeText\n");
					if (anyAnnotation.getTextInfo().getBackgroundColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getBackgroundColor());
						writer.writeOperator("/C ");
						writer.writeOperator("[");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]");
					}
					writer.writeOperator("/Contents");
					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}
					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");

						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));
					// /DA is written only when a text colour is set. It holds the three colour
					// strings with the rg operator, then /Ti at the font size with Tf, so the font
					// size is dropped whenever the colour is null.
					if (anyAnnotation.getTextInfo().getColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getColor());
						writer.writeOperator("/DA ");
						writer.writeOperator("(");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator(" rg ");
						writer.writeOperator("/Ti ");
						writer.writeOperator(HtmlWeb.toString(anyAnnotation.getTextInfo().getFontSize(), numberFormat));
						writer.writeOperator(" Tf)");
						writer.writeOperator("\n");
					}

					if (anyAnnotation.getTextInfo().getTextBorder() != null)
					{
						// The border width comes from the top edge's line width and is
						// concatenated through Float.valueOf, without the fixed culture.
						writer.writeOperator(StringExtensions.concat(new Object[] { "/BS<</S/S/Type/Border/W ", Float.valueOf(anyAnnotation.getTextInfo().getTextBorder().getTop().getLineWidth()), ">>" }));
					}
					break;
				}
				// Line annotation. The note is read as a LineAnnot for the endpoints, caption,
				// line ends and line style.
				case 8:
				{
					writer.writeOperator("/Subtype/Line\n");

					// /L holds the two endpoints, left then right.
					writer.writeOperator("/L [");
					writer.writeOperator(HtmlWeb.toString(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getPosLeftX(), numberFormat));
					writer.writeOperator(" ");
					writer.writeOperator(HtmlWeb.toString(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getPosLeftY(), numberFormat));
					writer.writeOperator(" ");
					writer.writeOperator(HtmlWeb.toString(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getPosRightX(), numberFormat));
					writer.writeOperator(" ");
					writer.writeOperator(HtmlWeb.toString(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getPosRightY(), numberFormat));
					writer.writeOperator("]\n");
					writer.writeOperator("/Contents");
					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}
					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);

					// /Cap true requires both non-null contents and the caption flag.
					if (anyAnnotation.getContents() != null && Operators.as(anyAnnotation.getNote(), LineAnnot.class).getShowCaption())
					{
						writer.writeOperator("/Cap true\n");
					}
					String ls = "";
					String le = "";
					// Line end styles 0 to 9 map to PDF names; any other value leaves the string
					// empty.
					switch (Operators.as(anyAnnotation.getNote(), LineAnnot.class).getLineStartStyle())
					{
						case 0:
							ls = "/Square";
							break;
						case 1:
							ls = "/Circle";
							break;
						case 2:
							ls = "/Diamond";
							break;
						case 3:
							ls = "/OpenArrow";
							break;
						case 4:
							ls = "/ClosedArrow";
							break;
						case 5:
							ls = "/None";
							break;
						case 6:
							ls = "/Butt";
							break;
						case 7:
							ls = "/ROpenArrow";
							break;
						case 8:
							ls = "/RClosedArrow";
							break;
						case 9:
							ls = "/Slash";
							break;
					}
					switch (Operators.as(anyAnnotation.getNote(), LineAnnot.class).getLineEndStyle())
					{
						case 0:
							le = "/Square";
							break;
						case 1:
							le = "/Circle";
							break;
						case 2:
							le = "/Diamond";
							break;
						case 3:
							le = "/OpenArrow";
							break;
						case 4:
							le = "/ClosedArrow";
							break;
						case 5:
							le = "/None";
							break;
						case 6:
							le = "/Butt";
							break;
						case 7:
							le = "/ROpenArrow";
							break;
						case 8:
							le = "/RClosedArrow";
							break;
						case 9:
							le = "/Slash";
							break;
					}
					// Start style 3 and end style 4 give "/LE[/OpenArrow /ClosedArrow]", and an
					// unmapped start style gives "/LE[ /ClosedArrow]".
					writer.writeOperator(StringExtensions.concat(new String[] { "/LE[", ls, " ", le, "]\n" }));

					// For the caption position, Top takes precedence over Inline, and when neither
					// flag is set no /CP is written.
					if (Operators.as(anyAnnotation.getNote(), LineAnnot.class).getShowCaption())
					{
						if (Operators.as(anyAnnotation.getNote(), LineAnnot.class).isCaptionTop())
						{
							writer.writeOperator("/CP/Top\n");
						}
						else if (Operators.as(anyAnnotation.getNote(), LineAnnot.class).isCaptionInLine())
						{
							writer.writeOperator("/CP/Inline\n");
						}
					}

					if (anyAnnotation.getTextInfo().getColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getColor());
						writer.writeOperator("/DA ");
						writer.writeOperator("(");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator(" rg ");
						writer.writeOperator("/Ti ");
						writer.writeOperator(HtmlWeb.toString(anyAnnotation.getTextInfo().getFontSize(), numberFormat));
						writer.writeOperator(" Tf)");
						writer.writeOperator("\n");
					}

					// When a line style is present, its width goes to /BS and its colour to /C.
					if (Operators.as(anyAnnotation.getNote(), LineAnnot.class).getLineStyle() != null)
					{
						writer.writeOperator(StringExtensions.concat(new Object[] { "/BS<</S/S/Type/Border/W ", Float.valueOf(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getLineStyle().getLineWidth()), ">>" }));
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), LineAnnot.class).getLineStyle().getColor());
						writer.writeOperator("/C[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					break;
				}
				// Type 9 adds no entries, leaving a dictionary with /Type/Annot and the optional
				// /F 4 before it is closed below.
				case 9:
					break;
				// Circle annotation. With the note read as a CircleNote, the border style gives
				// the /BS width and /C, and the fill colour gives the interior colour /IC.
				case 10:
					writer.writeOperator("/Subtype/Circle\n");

					writer.writeOperator("/Contents");
					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();

							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}
					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");

							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);

					if (anyAnnotation.getTextInfo().getColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getColor());
						writer.writeOperator("/DA ");
						writer.writeOperator("(");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator(" rg ");
						writer.writeOperator("/Ti ");
						writer.writeOperator(HtmlWeb.toString(anyAnnotation.getTextInfo().getFontSize(), numberFormat));
						writer.writeOperator(" Tf)");
						writer.writeOperator("\n");
					}

					if (Operators.as(anyAnnotation.getNote(), CircleNote.class).getBorderStyle() != null)
					{
						writer.writeOperator(StringExtensions.concat(new Object[] { "/BS<</S/S/Type/Border/W ", Float.valueOf(Operators.as(anyAnnotation.getNote(), CircleNote.class).getBorderStyle().getLineWidth()), ">>" }));
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), CircleNote.class).getBorderStyle().getColor());
						writer.writeOperator("/C[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					if (Operators.as(anyAnnotation.getNote(), CircleNote.class).getFillColor() != null)
					{
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), CircleNote.class).getFillColor());
						writer.writeOperator("/IC[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					break;
				// Square annotation, written like the circle but reading the note as a SquareNote;
				// here the rectangle comes before the contents.
				case 11:
					writer.writeOperator("/Subtype/Square\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);
					writer.writeOperator("/Contents");
					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}

					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}
					if (anyAnnotation.getTextInfo().getColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getColor());
						writer.writeOperator("/DA ");
						writer.writeOperator("(");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator(" rg ");
						writer.writeOperator("/Ti ");
						writer.writeOperator(HtmlWeb.toString(anyAnnotation.getTextInfo().getFontSize(), numberFormat));
						writer.writeOperator(" Tf)");
						writer.writeOperator("\n");
					}

					if (Operators.as(anyAnnotation.getNote(), SquareNote.class).getBorderStyle() != null)
					{
						writer.writeOperator(StringExtensions.concat(new Object[] { "/BS<</S/S/Type/Border/W ", Float.valueOf(Operators.as(anyAnnotation.getNote(), SquareNote.class).getBorderStyle().getLineWidth()), ">>" }));
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), SquareNote.class).getBorderStyle().getColor());
						writer.writeOperator("/C[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					if (Operators.as(anyAnnotation.getNote(), SquareNote.class).getFillColor() != null)
					{
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), SquareNote.class).getFillColor());
						writer.writeOperator("/IC[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					break;
				// Text markup: the subtype comes from the markup style, with 0 to 3 giving
				// Highlight, Underline, Squiggly and StrikeOut; any other value leaves the name
				// after /Subtype/ empty.
				case 12:
					writer.writeOperator("/Subtype/");

					switch (Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).getMarkupStyle())
					{
						case 0:
							writer.writeOperator("Highlight");
							break;
						case 1:
							writer.writeOperator("Underline");
							break;
						case 2:
							writer.writeOperator("Squiggly");
							break;
						case 3:
							writer.writeOperator("StrikeOut");
							break;
						default:
							break;
					}
					writer.writeOperator("\n");

					// Four corner points built from x, y, width and height, upper pair first. With
					// x=10, y=20, width=30 and height=5 the array is "10 25 40 25 10 20 40 20".
					writer.writeOperator("/QuadPoints[");
					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getX()));
					writer.writeOperator(" ");
					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getY() + Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getHeight()));
					writer.writeOperator(" ");

					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getX() + Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getWidth()));
					writer.writeOperator(" ");
					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getY() + Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getHeight()));
					writer.writeOperator(" ");

					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getX()));
					writer.writeOperator(" ");
					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getY()));
					writer.writeOperator(" ");

					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getX() + Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getWidth()));
					writer.writeOperator(" ");
					writer.writeOperator(Int32Extensions.toString(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).b().getY()));
					writer.writeOperator(" ");

					writer.writeOperator("]\n");

					writer.writeOperator(StringExtensions.concat(new String[] { "/Rect[", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftX(), numberFormat)
						, " ", HtmlWeb.toString(anyAnnotation.getRect().getLowerLeftY(), numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.getRect().getUperRightX(), numberFormat), " ", HtmlWeb.toString(anyAnnotation
						.getRect().getUperRightY(), numberFormat), "]\n" }));

					writeBorderAndColor(writer, anyAnnotation);
					writer.writeOperator("/Contents");

					if (anyAnnotation.getContents() != null)
					{
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getContents();

							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getContents());
							writer.writeOperator("\n");
						}
					}
					else
					{
						writer.writeOperator("()\n");
					}
					if (anyAnnotation.getTitle() != null)
					{
						writer.writeOperator("/T");
						if (writer.getOutputSink() != null)
						{
							String utf = anyAnnotation.getTitle();
							writer.writeOperator("(");
							writer.getOutputSink().reset();
							byte[] bs = StringCodec.getBytes(utf, "windows-1252");
							writer.getOutputSink().process(bs);
							bs = ContentStreamWriter.escapeString(bs);
							writer.getContext().getWriter().write(bs);
							writer.writeOperator(")\n");
						}
						else
						{
							writer.drawText(anyAnnotation.getTitle());
							writer.writeOperator("\n");
						}
					}
					if (anyAnnotation.getTextInfo().getColor() != null)
					{
						String[] colorStrings = colorToStrings(anyAnnotation.getTextInfo().getColor());
						writer.writeOperator("/DA ");
						writer.writeOperator("(");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator(" rg ");
						writer.writeOperator("/Ti ");
						writer.writeOperator(HtmlWeb.toString(anyAnnotation.getTextInfo().getFontSize(), numberFormat));
						writer.writeOperator(" Tf)");
						writer.writeOperator("\n");
					}

					// The markup's fill colour is written as /C.
					if (Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).getFillColor() != null)
					{
						String[] colorStrings = colorToStrings(Operators.as(anyAnnotation.getNote(), TextMarkupNote.class).getFillColor());
						writer.writeOperator("/C[ ");
						writer.writeOperator(colorStrings[0]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[1]);
						writer.writeOperator(" ");
						writer.writeOperator(colorStrings[2]);
						writer.writeOperator("]\n");

					}
					break;
				// Any type not handled above throws after its object has already been started.
				default:
					throw new IllegalStateException("Unknown annotation type.");
			}
			// Form fields are not closed here. For all other types the dictionary and object are
			// closed, and the chained actions are written after them.
			if (anyAnnotation.getType() != 6)
			{
				writer.endDictionary();
				writer.endObject();

				if (childAnnots != null && h_2.a(childAnnots).e() > 0)
				{
					ChildWriter.writeChildren(writer, anyAnnotation.nextActions, childAnnots);
				}
			}
		}

		// Write the embedded file streams referenced by file attachment annotations.
		for (AnnotationInfo anyAnnotation = writer.getPage().getFirstAnnotation(); anyAnnotation != null; anyAnnotation = anyAnnotation.getNext())
		{
			// Types 13 to 15 were completed by writeSpecialAnnotation during the first pass.
			if (anyAnnotation.getType() == 13 || anyAnnotation.getType() == 14 || anyAnnotation.getType() == 15)
			{
				continue;
			}

			// Each file attachment's stream goes under the fileId reserved in the first pass, and
			// its length is written as a separate object afterwards.
			if (anyAnnotation.getType() == 5)
			{
				writer.startObject(anyAnnotation.getFileId());
				writer.writeOperator("<</Type/EmbeddedFile\n");
				if (anyAnnotation.getMimeType() != null)
				{
					// A slash inside a PDF name is written as #2F, so application/pdf becomes
					// /Subtype/application#2Fpdf.
					writer.writeOperator(StringExtensions.concat(new String[] { "/Subtype/", StringExtensions.replace(anyAnnotation.getMimeType(), "/", "#2F"), "\n" }));
				}

				int lengthObjRef = writer.nextObjectId();
				writer.writeOperator(StringExtensions.concat(new String[] { "/Length ", Int32Extensions.toString(lengthObjRef, numberFormat), " 0 R\n" }));
				writer.endDictionary();
				writer.beginStreamData();

				// This is the start position in whichever stream usesSecondStream selects; the
				// stream size is the growth from here.
				int startPos = writer.usesSecondStream() ? (int)writer.getContext().getSecondaryStream().getLength() : (int)writer
					.getContext().getPrimaryStream().getLength();

				p fs = null;
				try
				{
					// A stream attached to the annotation is used as is; otherwise one is built
					// from the target path. An ArgumentException from that step is passed to Pdf.a
					// and rethrown as an IllegalStateException naming the target.
					if (anyAnnotation.getFileStream() == null)
					{
						fs = new j(anyAnnotation.getTarget(), 3);
					}
					else
					{
						fs = anyAnnotation.getFileStream();
					}
				}
				catch (ArgumentException ex)
				{
					Pdf.a(ex);
					throw new IllegalStateException(StringExtensions.concat(new String[] { "Couldn't open target file:", anyAnnotation.getTarget() }));
				}

				// Reads as many bytes as the stream's length, cast to int.
				byte[] bs = new a(fs).readBytes((int)fs.getLength());
				if (writer.getOutputSink() == null)
				{
					writer.getContext().getWriter().write(bs);
				}
				else
				{
					// The sink is set to the annotation's object id, not the file id, before it
					// processes the contents, and the processed bytes are escaped before they are
					// written.
					writer.getOutputSink().setObject(anyAnnotation.getObjectId(), 0);
					writer.getOutputSink().reset();
					writer.getOutputSink().process(bs);
					bs = ContentStreamWriter.escapeString(bs);
					writer.getContext().getWriter().write(bs);
				}

				// Because the size is measured on the output stream, it counts the bytes as
				// written, including any added by escaping.
				int streamSize = writer.usesSecondStream() ? (int)writer.getContext().getSecondaryStream().getLength() - startPos : (int)writer.getContext().getPrimaryStream().getLength() - startPos;

				writer.endStreamData();
				writer.endObject();

				writer.startObject(lengthObjRef);
				writer.writeOperator(StringExtensions.concat(new String[] { Int32Extensions.toString(streamSize, numberFormat), "\n" }));
				writer.endObject();

				// The stream is closed in both cases, including a stream supplied through
				// getFileStream.
				fs.close();
			}
		}
	}

	private static void writeBorderAndColor(ContentStreamWriter writer, AnnotationInfo anyAnnotation)
	{
		String[] ps = { "S", "D", "B", "I", "U" };
		// Default border and colour need no entries.
		if (anyAnnotation.borderStyle == 3 && anyAnnotation.borderWidth == 1.0F && anyAnnotation.colorRed == 0.0F && anyAnnotation.colorGreen == 0.0F && anyAnnotation.colorBlue == 0.0F && anyAnnotation.dashLength == 3.0F && anyAnnotation.gapLength == 3.0F)
		{
			return;
		}

		// File attachments, type 5, get only /C. For every other type, /BS is written when the
		// width is non-zero, and /Border is always written.
		if (anyAnnotation.type != 5)
		{
			if (anyAnnotation.borderWidth != 0.0F)
			{
				writer.writeOperator("/BS");
				writer.beginDictionary();
				writer.writeOperator("/Type/Border\n");
				// Style 3 is left out of /BS, and only style 1 adds a /D dash array.
				if (anyAnnotation.borderStyle != 3)
				{
					writer.writeOperator(StringExtensions.concat(new String[] { "/S/", ps[anyAnnotation.borderStyle], "\n" }));
				}

				if (anyAnnotation.borderStyle == 1)
				{
					writer.writeOperator(StringExtensions.concat(new String[] { "/D[", HtmlWeb.toString(anyAnnotation.dashLength, numberFormat), " ", HtmlWeb.toString(
						anyAnnotation.gapLength, numberFormat), "]\n" }));
				}
				writer.endDictionary();
			}

			// /Border holds two zero corner radii and the width, plus a dash array for style 1
			// when dash and gap are non-zero: width 2, dash 3 and gap 2 give /Border[0 0 2[3 2]]
			// when the numbers format without decimals.
			writer.writeOperator(StringExtensions.concat(new String[] { "/Border[0 0 ", HtmlWeb.toString(anyAnnotation.borderWidth, numberFormat) }));
			if (anyAnnotation.borderStyle == 1 && anyAnnotation.dashLength != 0.0F && anyAnnotation.gapLength != 0.0F)
			{
				writer.writeOperator(StringExtensions.concat(new String[] { "[", HtmlWeb.toString(anyAnnotation.dashLength, numberFormat), " "
					, HtmlWeb.toString(anyAnnotation.gapLength, numberFormat), "]" }));
			}
			writer.writeOperator("]\n");
		}

		// The colour components are written as stored, formatted through the fixed culture.
		writer.writeOperator(StringExtensions.concat(new String[] { "/C[", HtmlWeb.toString(anyAnnotation.colorRed, numberFormat), " ", HtmlWeb.toString(
			anyAnnotation.colorGreen, numberFormat), " ", HtmlWeb.toString(anyAnnotation.colorBlue, numberFormat), "]\n" }));
	}
}
