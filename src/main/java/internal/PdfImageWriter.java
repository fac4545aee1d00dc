/*
 * Writes one image from the image table as a PDF image XObject, then writes its RGB palette as a
 * separate stream object when the image is indexed. writeImage picks a path from inserterMode.
 * Modes 4, 1 and 3 hand the work to ImageCopier or ImageEmbedder. Every other mode builds the
 * dictionary here and reserves an indirect object for /Length. It then writes the stream bytes,
 * measures them from the growth of the output stream, and seeks back to fill in that length
 * object. writeRawStream supplies the bytes for mode 0 by gathering the chunks that RawImageReader
 * returns.
 */
package internal;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.a;
import com.aspose.ms.System.d.m;
import com.aspose.ms.lang.text.format.HexFormatter;

final class PdfImageWriter
{
    /**
     * Numbers written into the PDF are formatted with the en-US number format, so dictionary
     * values do not depend on the default locale.
     */
    private static NumberFormatInfo usFormat = (new CultureInfo("en-US", false)).getNumberFormat();
    /**
     Writes the image with the given handle as an image XObject, followed by
     its indexed palette if it has one.
    
     @param drawingWriter writer of the PDF objects
     @param handle index of the image in the image table
     @param inserterMode 4 copies the image, 1 and 3 embed it, 0 writes its
     raw data chunk by chunk, any other value writes its source data
     @param newImage not used
     */
    static void writeImage(PdfImageInserter drawingWriter, int handle,
                           int inserterMode, boolean newImage)
    {
        // Culture used only for the case-insensitive comparison of rawData.source against
        // "memory".
        CultureInfo compareCulture = new CultureInfo("");
        // A streamLenHandle of 0 means no length object was reserved; modes 1, 3 and 4 keep it at
        // 0. structsDirty is set by ImageEmbedder, and when true the stream and object are not
        // closed here.
        int streamStartPos = 0;
        int streamLenHandle = 0;
        boolean structsDirty = false;

        // The table entry is read into info and stored back at the end, so changes to objectId,
        // filterType, decodeInvert and dataStream persist for this handle.
        ImageResource info = drawingWriter.fontTable().images[handle]; 
        if(inserterMode == 4)
            ImageCopier.copy(drawingWriter, handle);
        else if(inserterMode == 1 || inserterMode == 3) 
            structsDirty = (new ImageEmbedder()).embed(drawingWriter, handle);
        else
        {
            // When the writer is in mode 4, it is reset before a new object starts; the matching
            // flush happens near the end of the method.
            if(drawingWriter.getMode() == 4) 
                drawingWriter.resetMode();
            // The allocated index is kept in objectId so that other images can reach this object's
            // number through their /Mask entry.
            info.objectId = drawingWriter.allocateHandle(1, 0);
            if(drawingWriter.getListener() != null)
                drawingWriter.getListener().setObject(drawingWriter.getOptions().currentObjectNumber, 0); 
            ObjectEntry imageObject = drawingWriter.fontTable().objects[info.objectId];
            // When a mask reference carries a resource id, that id is mapped to this image's
            // object number.
            if(info.maskRef != null && info.maskRef.resourceId != -1)
                drawingWriter.fontTable().resourceMap.
                    addItem(info.maskRef.resourceId, imageObject.objectNumber);
            drawingWriter.beginObject();
            drawingWriter.write("/Type/XObject\n");
            drawingWriter.write("/Subtype/Image\n");
            
            drawingWriter.write(StringExtensions.concat(new String[] {"/Width ",
                HexFormatter.format(null, (int)info.width, usFormat), "\n"}));
            drawingWriter.write(StringExtensions.concat(new String[] {"/Height ",
                HexFormatter.format(null, (int)info.height, usFormat), "\n"}));

            // Depths above 8 are written as 8; for example, 16 is written as "/BitsPerComponent
            // 8".
            if(info.bitsPerComponent > 8)
                drawingWriter.write("/BitsPerComponent 8\n");
            else
                drawingWriter.write(StringExtensions.concat(new String[] {
                    "/BitsPerComponent ",
                    HexFormatter.format(null, info.bitsPerComponent, usFormat), "\n"})); 

            // The mask image's objectId is read from the table, so it must already have been
            // allocated when this dictionary is written.
            if(info.maskIndex != -1)
            {
                drawingWriter.write(StringExtensions.concat(new String[] {
                    "/Mask ", HexFormatter.format(null, drawingWriter.fontTable()
                    .objects[drawingWriter.fontTable().images[info.maskIndex]
                    .objectId].objectNumber, usFormat), " 0 R\n"}));
            }

            switch(info.colorSpace)
            {
                case 6:
                {
                    // Indexed images refer to a separate palette object; the number before it is the
                    // highest index (the palette's size less one)
                    info.paletteObjectId = drawingWriter.newObjectNumber();
                    // For example, with paletteSize 256 and palette object 12, this writes
                    // "/ColorSpace[/Indexed/DeviceRGB 255 12 0 R]".
                    drawingWriter.write("/ColorSpace[/Indexed/DeviceRGB ");
                    drawingWriter.write(StringExtensions.concat(new String[] {
                        HexFormatter.format(null, info.paletteSize - 1, usFormat), 
                        " ", HexFormatter.format(null,
                        info.paletteObjectId, usFormat), " 0 R]\n"})); 
                    break;
                }
                case 9:
                    drawingWriter.write("/ImageMask true\n"); 
                    break;
                default:
                    // Values from 10 on refer to an entry of the resource table
                    if(info.colorSpace >= 10)
                    {
                        // For example, colorSpace 12 selects resources[2].
                        int referenceNumber = 
                            info.colorSpace - 10;
                        ResourceEntry refEntry = drawingWriter.fontTable()
                            .resources[referenceNumber];
                        // The entry is marked as referenced and stored back into the table before
                        // its object number is written.
                        refEntry.referenced = true; 
                        drawingWriter.fontTable().resources[referenceNumber] = refEntry;
                        drawingWriter.write(StringExtensions.concat(new String[] {
                            "/ColorSpace ", HexFormatter.format(null,
                            drawingWriter.fontTable().resources[referenceNumber].objectNumber, 
                            usFormat), 
                            " 0 R\n"}));
                        // Flipping decodeInvert decides whether the /Decode array below is
                        // written. A resource color space therefore gets /Decode only when the
                        // flag was false on entry. The flipped value is stored back into the
                        // table.
                        info.decodeInvert = !info.decodeInvert;
                    }
                    else
                    {
                        drawingWriter.write(StringExtensions.concat(new String[] {
                            "/ColorSpace/", ColorSpace2.colorSpaceName(
                            info.colorSpace), "\n"})); 
                    }

                    break;
            }


            /* May be a link to an external file. */ 
            if(info.externalLinkType != 0)
            {
                /* Insert filter information. */ 
                if(info.filterType != 4)
                    drawingWriter.write(StringExtensions.concat(new String[] {"/FFilter[/",
                        FilterNames.nameOf(info.filterType), "]\n"}));

				/* Filter type 0 needs a decode parameters array. */ 
				if (info.filterType == 0)
				{
					drawingWriter.write("/FDecodeParms[<<");
                    // /Columns is left out when the width is exactly 1728.
                    if ((int)info.width != 1728)
                        drawingWriter.write(StringExtensions.concat(new String[] {"/Columns ", HexFormatter.format(null, (int)info.width, usFormat)}));
                        drawingWriter.write(StringExtensions.concat(new String[] {"/Rows ", HexFormatter.format(null, (int)info.height, usFormat)}));
                    
					if (info.decodeParms != null)
                        drawingWriter.write(info.decodeParms); 
                    drawingWriter.write(">>]\n");
				}

                /* Insert filename into stream dictionary. */ 
                if(info.externalLinkType == 1) 
                    drawingWriter.write(StringExtensions.concat(new String[] {"/F(",
                         info.externalFileName, ")/Length 0"}));
                else if(info.externalLinkType == 2) 
                    drawingWriter.write(StringExtensions.concat(new String[] {"/F<</FS/URL/F(",
                         info.externalFileName, ")>>/Length 0"}));

                // The dictionary must be ended before the empty stream is opened and closed. The
                // object is ended last.
                drawingWriter.endDictionary();
                drawingWriter.beginStream();
                drawingWriter.closeStream();
                drawingWriter.endObject();
                return;
            }
            else if(drawingWriter.getWriter().settings.isSet(97))
            {
                // With setting 97, ASCIIHexDecode comes first in the filter array and the image's
                // own filter follows. For filterType 4 the result is "/Filter[/ASCIIHexDecode]".
                drawingWriter.write("/Filter[/ASCIIHexDecode");
                if (info.filterType != 4)
                    drawingWriter.write(StringExtensions.concat(new String[] {
                    "/", FilterNames.nameOf(info.filterType), "]\n"}));
                else
                    drawingWriter.write("]\n");
            }
            else
            {
                // Without decode parameters, fall back to filter type 2 when compression is enabled.
                if (!info.usePredictor && (drawingWriter.compressionLevel != 0))
                {
                    info.filterType = 2;
                }

                if (info.filterType != 4)
                {
                    drawingWriter.write(StringExtensions.concat(new String[]{"/Filter[/", FilterNames.nameOf(info.filterType), "]\n"}));
                }
            }

            if(info.usePredictor)
            {
                // The entries of /DecodeParms line up with the filters. When ASCIIHexDecode leads
                // the filter array, a null comes first so the dictionary below applies to the
                // image's own filter.
                String nullString =
                    drawingWriter.getWriter().settings.isSet(97) ? "null" : "";
                drawingWriter.write(StringExtensions.concat(new String[] {
                    "/DecodeParms[", nullString, "<<"}));
                if (info.decodeParms != null)
                    drawingWriter.write(info.decodeParms);

                // Predictor entries are written only for filter types 2 and 3, and only when the
                // predictor is not 1.
                if ((info.filterType == 3
                    || info.filterType == 2)
                    && info.predictor != 1)
                {
                    drawingWriter.write(StringExtensions.concat(new String[] {
                        "/Predictor ", HexFormatter.format(null, info.predictor, usFormat)}));
                    drawingWriter.write(StringExtensions.concat(new String[] {
                        "/Columns ", HexFormatter.format(null, (int)info.width, usFormat)})); 
                    if(info.bitsPerComponent != 8)
                        drawingWriter.write(StringExtensions.concat(new String[] {
                            "/BitsPerComponent ",
                            HexFormatter.format(null, info.bitsPerComponent, usFormat)}));
                    
                    // Resource color spaces (10 and up) get no /Colors. Types 0, 6 and 9 also get
                    // none, 1 gives 3 and 2 gives 4. Any other value below 10 throws
                    // IllegalStateException.
                    if (info.colorSpace < 10)
                    {
                        switch (info.colorSpace)
                        {
                            case 0:
                            case 6:
                            case 9:
                                break;
                            case 1:
                                drawingWriter.write("/Colors 3");
                                break;
                            case 2:
                                drawingWriter.write("/Colors 4");
                                break;
                            default:
                                throw new IllegalStateException("Unknown colorspace in PutImage method");
                        }
                    }
                }
                
                /* Insert image width into decode parameters. */ 
                if(info.filterType == 0)
                {
                    if ((int)info.width != 1728)
                        drawingWriter.write(StringExtensions.concat(new String[] {"/Columns ", HexFormatter.format(null, (int)info.width, usFormat)}));
                        drawingWriter.write(StringExtensions.concat(new String[] {"/Rows ", HexFormatter.format(null, (int)info.height, usFormat)}));
                }

                drawingWriter.write(">>]\n");
            }

            // One "1 0" pair is written per component. componentCount 3 gives "/Decode[1 0 1 0 1
            // 0]", and a count of 0 or 1 still gives one pair.
            if(info.decodeInvert)
            {
                drawingWriter.write("/Decode[1 0");
                for(int j = 1; j < info.componentCount; j++)
                    drawingWriter.write(" 1 0");
                drawingWriter.write("]\n");
            }

            // The length is not known until the stream bytes are written, so /Length points to an
            // object number reserved here and filled in after the stream is closed.
            streamLenHandle = drawingWriter.newObjectNumber();
            drawingWriter.write(StringExtensions.concat(new String[] {"/Length ",
                HexFormatter.format(null, streamLenHandle, usFormat), " 0 R\n"}));
            drawingWriter.endDictionary();
            drawingWriter.beginStream();
            // The start position is the current length of the output stream, cast to int. Later
            // lengths are measured as the difference from this value.
            if(drawingWriter.isMemoryMode())
                streamStartPos = (int)drawingWriter.getWriter().memoryStream.getLength();
            else
                streamStartPos = (int)drawingWriter.getWriter().fileStream.getLength();

            // The updated entry is written back to the table before the stream data is produced.
            drawingWriter.fontTable().images[handle] = info;
            if(inserterMode == 0)
                writeRawStream(drawingWriter, handle);
            else
            {
                // Raw data whose source is "memory", in any case, is written as-is. On this path
                // the listener is not given the bytes.
                if(info.rawData != null &&
                    StringExtensions.compare(info.rawData.source,
                    "memory", true, compareCulture) == 0)
                {
                    drawingWriter.getWriter().dataWriter.writeBytes(info.rawData.data); 
                }
                else
                {
                    // Otherwise the image bytes are read in full from the open dataStream, or from
                    // dataSource when there is none. Reading starts from position 0.
                    a imageCopy2;
                    if(info.dataStream != null)
                        imageCopy2 = new a(info.dataStream);
                    else
                        imageCopy2 = new a(info.dataSource);
                    imageCopy2.k().setPosition(0L);
                    byte[] imageBuf = imageCopy2.readBytes((int)imageCopy2.k().getLength());

                    // The listener is reset and then given the complete buffer before the bytes
                    // reach the output.
                    if(drawingWriter.getListener() != null)
                    { 
                        drawingWriter.getListener().reset(); 
                        drawingWriter.getListener().process(imageBuf);
                    }
                    drawingWriter.getWriter().dataWriter.writeBytes(imageBuf);
                    // The streams are closed here only when the image does not own them.
                    // dataStream is set to null so the cleanup at the end does not close it twice.
                    if(!info.ownsStream) 
                    {
                        imageCopy2.k().close();
                        if(info.dataStream != null)
                        { 
                            info.dataStream.close();
                            info.dataStream = null; 
                        }
                        imageCopy2.close();
                    }
                }
            }
        }

        // For modes 1, 3 and 4, streamStartPos is still 0, so len is the whole output length. It
        // is not used there because no length object was reserved.
        int len;
        if(drawingWriter.isMemoryMode())
            len = (int)drawingWriter.getWriter().memoryStream.getLength() -
            streamStartPos;
        else
            len = (int)drawingWriter.getWriter().fileStream.getLength() -
            streamStartPos;
        // Closing is skipped when ImageEmbedder reported structsDirty.
        if(!structsDirty)
        {
            drawingWriter.closeStream();
            drawingWriter.endObject();
        }
        // Fill in the length object reserved before the stream with the measured byte count
        // (modes 1, 3 and 4 wrote their /Length directly and reserved none).
        if(streamLenHandle != 0)
        {
            // This writes the body of the reserved length object. A stream that grew the output
            // from 1000 to 5096 bytes writes "4096".
            drawingWriter.seekTo(streamLenHandle);
            drawingWriter.write(StringExtensions.concat(new String[] {
                HexFormatter.format(null, len, usFormat), "\n"}));
            drawingWriter.endObject();
        }

        //Write indexed palette.
        if(info.colorSpace == 6)
        {
            // The palette goes into the object number announced in the /Indexed color space. It
            // uses the same reserve, write, measure and fill-in pattern for its /Length.
            drawingWriter.seekTo(info.paletteObjectId);
            drawingWriter.beginObject();
            streamLenHandle = drawingWriter.newObjectNumber();
            drawingWriter.write(StringExtensions.concat(new String[] {"/Length ",
                HexFormatter.format(null, streamLenHandle, usFormat), " 0 R\n"}));
            drawingWriter.endDictionary();
            drawingWriter.beginStream();
            int paletteStart;
            if(drawingWriter.isMemoryMode())
                paletteStart = (int)drawingWriter.getWriter().memoryStream.getLength();
            else
                paletteStart = (int)drawingWriter.getWriter().fileStream.getLength();
            //Write palette
            byte[] paletteBuf = new byte[info.paletteSize * 3];
            // i advances once by the loop header and twice inside each pass, so entry j lands at
            // bytes 3j, 3j+1 and 3j+2. Entry 1, for example, fills bytes 3 to 5.
            int i = 0;
            for(int j = 0; j < info.paletteSize; ++j, ++i)
            {
                paletteBuf[i] = info.colorTable.entries[j].red;
                paletteBuf[++i] = info.colorTable.entries[j].green;
                paletteBuf[++i] = info.colorTable.entries[j].blue;
            }
            drawingWriter.getWriter().dataWriter.writeBytes(paletteBuf);
            int paletteLen;
            if(drawingWriter.isMemoryMode())
                paletteLen = (int)drawingWriter.getWriter().memoryStream.getLength() -
                paletteStart;
            else
                paletteLen = (int)drawingWriter.getWriter().fileStream.getLength() -
                paletteStart;
            // The palette stream and object are closed before seeking to its length object, which
            // then receives paletteLen. With 256 entries that is 768.
            drawingWriter.closeStream();
            drawingWriter.endObject();
            drawingWriter.seekTo(streamLenHandle);
            drawingWriter.write(StringExtensions.concat(
                new String[] {HexFormatter.format(null, paletteLen, usFormat), "\n"}));
            drawingWriter.endObject();
        }

        // Flushes the output when the writer is in mode 4.
        if(drawingWriter.getMode() == 4) 
            drawingWriter.flush();
        // The image's sources are closed only when an output stream was attached to it.
        if(info.outputStream != null)
        {
            info.outputStream.close(); 
            
            if(info.dataSource != null)
                info.dataSource.close();
            if(info.dataStream != null)
                info.dataStream.close();
        }
        // The final state of info is written back to the image table.
        drawingWriter.fontTable().images[handle] = info;
    }

    /**
     Reads the image data chunk by chunk and writes it to the output.
    
     @param drawingWriter writer of the PDF objects
     @param handle index of the image in the image table
     */
    private static void writeRawStream(PdfImageInserter
        drawingWriter, int handle)
    {
        // RawImageReader is started on a fresh RawImageData. readNext then refills it for this
        // handle until it returns false.
        RawImageData imageData;
        RawImageReader.start(imageData = new RawImageData());
        m memoryStream = new m();
        com.aspose.ms.System.IO.BinaryWriter flateStream = new com.aspose.ms.System.IO.BinaryWriter(memoryStream);
        while(RawImageReader.readNext(drawingWriter, imageData, handle))
        {
            int chunkLength;
            // Only the first imageData.length bytes of each chunk are copied, so any data left
            // past that length is not written.
            byte[] chunk = new byte[chunkLength = imageData.length];
            for(int j = 0; j < chunkLength; j++)
                chunk[j] = imageData.data[j];
            flateStream.writeBytes(chunk);
        }
        // All chunks are collected in memory first, so the listener sees the whole stream in one
        // call before it is written to the output.
        memoryStream.setPosition(0L);
        byte[] imageBuf = (new a(memoryStream)).readBytes((int)memoryStream.getLength());
        if(drawingWriter.getListener() != null)
        {
            drawingWriter.getListener().reset(); 
            drawingWriter.getListener().process(imageBuf);
        }
        drawingWriter.getWriter().dataWriter.writeBytes(imageBuf);
        // The in-memory buffers are closed only after their bytes have been copied to the output.
        flateStream.close();
        memoryStream.close();
    }
}
