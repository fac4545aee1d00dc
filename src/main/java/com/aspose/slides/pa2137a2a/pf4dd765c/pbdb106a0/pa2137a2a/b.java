/*
 * Builds a map of ImageCodecInfo entries, taking each pair from a_2.else_() as a format-name key
 * and a Guid value. buildEntries derives a second Guid for each pair and calls createEntry.
 * createEntry fills the entry from the first ImageIO provider that the subclass's getReaders and
 * getFirstSpi supply for that format name. Entries are kept under colorModel.int_() only when they
 * came back non-null with a non-null new_() value.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pa2137a2a;

import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.slides.pa2137a2a.p6a2feef8.e;
import com.aspose.slides.pa2137a2a.pbdb106a0.aq;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;

/**
 * Builds codec entries from the ImageIO reader/writer service providers
 * registered for each known image format.
 */
abstract class b
{

    /**
     * A RuntimeException thrown here makes createEntry return null, so that format is dropped from
     * the map.
     */
    protected abstract Iterator getReaders(String formatName);
    /**
     * Called only after readers.hasNext() is true. Its result supplies the description, the
     * suffixes, the format names and the version.
     */
    protected abstract ImageReaderWriterSpi getFirstSpi(Iterator readers);


    private ImageCodecInfo createEntry(Guid colorReduceDepth,
                                 Guid bitDepth,
                                 String fmt) {
        ImageCodecInfo entry = new ImageCodecInfo();
        colorReduceDepth.if__4(entry.for_());
        bitDepth.if__4(entry.case_());
        entry.int__2(fmt);
        Iterator readers;
        try {
            // A lookup failure discards the whole entry rather than returning one that is only
            // partly filled.
            readers = getReaders(fmt);
        } catch (RuntimeException ex) {
            return null;
        }
        // With no provider, the entry still returns with just the two Guid values and fmt applied,
        // and buildEntries keeps it only if new_() is non-null.
        if (readers.hasNext()) {
            ImageReaderWriterSpi spi = getFirstSpi(readers);
            entry.do__4(spi.getDescription(Locale.getDefault()));
            String[] suffixes = spi.getFileSuffixes();
            // Each suffix is passed to if__3 as "*.suffix" while new_() is null, and otherwise as
            // the current new_() value followed by ";*.suffix".
            for (String suffixe : suffixes) {
                if (entry.new_() != null)
                    entry.if__3(entry.new_() + ";*." + suffixe);
                else
                    entry.if__3("*." + suffixe);
            }
            // Sets the base flags value first; the reader bit 0x02 and the writer bit 0x01 are
            // then OR-ed onto entry.try_(), so a provider that is both gets both bits.
            entry.do__5(65540);

            // mark decoding and encoding support
            if (spi instanceof ImageReaderSpi) {
                entry.do__5(entry.try_() | 0x02);
            }
            if (spi instanceof ImageWriterSpi) {
                entry.do__5(entry.try_() | 0x01);
            }

            // Both holders start at null and are passed to a_2.do__12; whatever their do__2 fields
            // hold afterwards is copied into the entry.
            e<byte[][]> signatures = new e<byte[][]>(null);
            e<byte[][]> signatureMasks = new e<byte[][]>(null);
            a_2.do__12(a_2.int__2(colorReduceDepth), signatures,
                    signatureMasks);
            entry.do__6(signatures.do__2);
            entry.if__5(signatureMasks.do__2);
            entry.for__2(StringExtensions.do__26(";", spi.getFormatNames()));
            // fall back to version 1 if the version string can't be converted
            try{
                entry.if__6((int)aq.long__3(spi.getVersion()));
            } catch (RuntimeException ex){
                entry.if__6(1);
            }

        }
        return entry;
    }

    HashMap buildEntries() {
        // The capacity of 10 only sizes the map initially, and it grows beyond that as needed.
        HashMap entries = new HashMap(10);
        Iterator it;
        for (it = a_2.else_().iterator_2(); it.hasNext();) {
            KeyValuePair kvp = (KeyValuePair) it.next();
            Guid colorModel = (Guid)kvp.getValue();
            Guid csp = a_2.int__2(colorModel.int_());
            String fmt = (String)kvp.getKey();
            ImageCodecInfo entry = createEntry(colorModel, csp.do__2(), fmt);
            // Two pairs with the same colorModel.int_() leave only the later entry in the map.
            if (entry != null && entry.new_() != null)
                entries.put(colorModel.int_(), entry);
        }
        return entries;
    }
}
