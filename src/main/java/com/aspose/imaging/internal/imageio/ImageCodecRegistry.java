/*
 * Builds a map of codec descriptions from a fixed table of known formats, filling each one from an
 * image I/O service provider. getCodecMap walks CodecFormats.KNOWN_CODECS and calls
 * createCodecInfo for each entry. createCodecInfo asks the subclass for a provider iterator, lets
 * it pick one provider, and copies that provider's description, suffixes, format names and version
 * into a CodecInfo. Entries whose lookup throws, or that end up with no extensions, stay out of
 * the map.
 */
package com.aspose.imaging.internal.imageio;

import com.aspose.imaging.internal.arrays.FormatSignature;
import com.aspose.imaging.internal.arrays.Int16Boxing;
import com.aspose.imaging.internal.arrays.MessageFormatter;
import com.aspose.imaging.internal.codecs.CodecInfo;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.imaging.internal.ref.ByteMatrixHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;

abstract class ImageCodecRegistry {

    /**
     * Returns null only when getImageIterator throws a RuntimeException. When the iterator is
     * empty the CodecInfo is still returned, carrying just the signature bytes and format name.
     * The caller's extension check then decides whether it is kept.
     */
    private CodecInfo createCodecInfo(FormatSignature codecSignature, FormatSignature codecSignatureMask, String format) {
        CodecInfo codecInfo = new CodecInfo();
        codecSignature.setBytes(codecInfo.getSignature());
        codecSignatureMask.setBytes(codecInfo.getSignatureMask());
        codecInfo.setFormatName(format);
        ImageReaderWriterSpi providerForFormat = null;

        // a format whose provider lookup fails is skipped
        boolean isRegistered = false;
        Iterator imageIt;
        try {
            imageIt = getImageIterator(format);
        } catch (java.lang.RuntimeException e) {
            return null;
        }
        if (imageIt.hasNext()) {
            isRegistered = true;
        }

        if (isRegistered) {
            // the subclass chooses among the available providers
            providerForFormat = selectProvider(imageIt);

            codecInfo.setDescription(providerForFormat.getDescription(Locale.getDefault()));
            // Each suffix gets the "*." prefix and suffixes are joined with semicolons, so jpg and
            // jpeg give "*.jpg;*.jpeg".
            final String[] fileSuffixes = providerForFormat.getFileSuffixes();
            for (String singleExtensionString : fileSuffixes) {
                if (codecInfo.getExtensions() != null)
                    codecInfo.setExtensions(codecInfo.getExtensions() + ";*." + singleExtensionString);
                else
                    codecInfo.setExtensions("*." + singleExtensionString);
            }
            // The base value is set first and then widened by OR: 2 for an ImageReaderSpi and 1
            // for an ImageWriterSpi. A provider that is both ends with 65540 | 3.
            codecInfo.setFlags(65540);
            if (providerForFormat instanceof ImageReaderSpi) {
                codecInfo.setFlags(codecInfo.getFlags() | 2);
            }
            if (providerForFormat instanceof ImageWriterSpi) {
                codecInfo.setFlags(codecInfo.getFlags() | 1);
            }
            // The holders start empty and fillTables fills them with the signature and mask tables
            // of the resolved format.
            ByteMatrixHolder signatures = new ByteMatrixHolder(null);
            ByteMatrixHolder signatureMasks = new ByteMatrixHolder(null);
            CodecFormats.fillTables(CodecFormats.resolve(codecSignature), signatures, signatureMasks);
            codecInfo.setSignatures((byte[][]) signatures.value);
            codecInfo.setSignatureMasks((byte[][]) signatureMasks.value);
            codecInfo.setFormatNames(MessageFormatter.join(";", providerForFormat.getFormatNames()));
            // A version string that Int16Boxing.parse rejects with a RuntimeException falls back
            // to version 1.
            try {
                codecInfo.setVersion((int) Int16Boxing.parse(providerForFormat.getVersion()));
            } catch (java.lang.RuntimeException e) {
                codecInfo.setVersion(1);
            }
        }

        return codecInfo;
    }

    /**
     * Called only with an iterator that has at least one element. The result must not be null,
     * because its description is read straight away.
     */
    protected abstract ImageReaderWriterSpi selectProvider(Iterator i);

    protected abstract Iterator getImageIterator(String formatName);

    HashMap getCodecMap() {
        HashMap codecs = new HashMap(10);
        for (Iterator p = ((Iterable) CodecFormats.KNOWN_CODECS).iterator(); p.hasNext(); ) {
            final KeyValuePair codecTemp = (KeyValuePair) p.next();
            final FormatSignature codecSignature = (FormatSignature) codecTemp.getValue();
            //find codec mask
            CodecInfo info = createCodecInfo(codecSignature, CodecFormats.resolve(codecSignature.getKey()).getSignature(),
                    (String) codecTemp.getKey());
            // Entries that share a signature key overwrite earlier ones, as HashMap.put does.
            if (info != null && info.getExtensions() != null)
                codecs.put(codecSignature.getKey(), info);
        }
        return codecs;
    }

}
