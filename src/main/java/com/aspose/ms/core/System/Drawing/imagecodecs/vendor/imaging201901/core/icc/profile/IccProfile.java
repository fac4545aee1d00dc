/*
 * Parses an ICC profile from a stream. attach wraps the stream in an IccProfileReader, and
 * readBasic then reads the 128-byte header and the tag table in one forward pass, checking the
 * magic value, rendering intent and tag count. Tag bodies are not read at that point: findTag
 * looks an entry up by signature and loadTag reads it on first use. The reader, and the stream
 * behind it, must therefore stay attached until every needed tag is loaded. convertV4ToV2 uses
 * attach only to check the version, then copies the file and rewrites its version field.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Directory;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccMbb;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;
import com.aspose.ms.lang.Operators;

/**
 * Class responsible for reading / writing ICC profile.
 */
public class IccProfile {
    /**
     * Compared with the masked magic field in readBasic; a mismatch rejects the stream as an
     * invalid profile.
     */
    public static final long MagicNumber = 0x61637370;
    /**
     * Null until attach and again after detach; loadTag reads through it, so findTag cannot load a
     * new tag while detached.
     */
    private IccProfileReader reader;

    private IccHeader header = new IccHeader();
    /**
     * One entry per tag table record, in file order, each caching its tag once loaded; cleared and
     * refilled by every attach.
     */
    private final List<IccTagEntry> tagEntries;

    public IccProfile() {
        reader = null;
        header = new IccHeader();
        tagEntries = new List<IccTagEntry>();
    }

    /**
     * Creates the output's parent folder when a non-empty directory name is given and it is
     * missing, then delegates to the stream overload. The nested finally blocks dispose the output
     * before the input, even when conversion throws.
     */
    public static void convertV4ToV2(String inputFilePath, String outputFilePath) {

        FileStream inFileStream = File.openRead(inputFilePath);
        try {
            // Create output directory if not exists.
            String outputFolder = Path.getDirectoryName(outputFilePath);
            if (outputFolder != null && outputFolder.length() > 0 && !Directory.exists(outputFolder)) {
                Directory.createDirectory(outputFolder);
            }
            FileStream outFileStream = File.create(outputFilePath);
            try {
                convertV4ToV2(inFileStream, outFileStream);
            } finally {
                if (outFileStream != null) {
                    ((IDisposable) outFileStream).dispose();
                }
            }
        } finally {
            if (inFileStream != null) {
                ((IDisposable) inFileStream).dispose();
            }
        }
    }

    public static void convertV4ToV2(FileStream inputStream, FileStream outputStream) {
        IccProfile convertedProfile = new IccProfile();
        convertedProfile.attach(inputStream);

        // Check version of input profile.
        // Throw exception if input profile is less than 4 version.
        if ((convertedProfile.header.Version & 0xFFFFFFFFL) < 0x04000000) {
            throw new ArgumentException("Input profile version is less than v4.");
        }

        // Read input profile and write it into output stream.
        inputStream.seek(0L, 0);
        byte[] buffer = new byte[32 * 1024];
        int read;
        // Copies in 32 KB chunks until read returns 0, giving a byte-for-byte copy before the
        // patch below.
        while ((read = inputStream.read(buffer, 0, buffer.length)) > 0) {
            outputStream.write(buffer, 0, read);
        }

        // Change version
        outputStream.seek(8L, 0);
        BinaryWriter bw = new BinaryWriter(outputStream);
        bw.writeUInt32(0x00000002L);
    }

    /**
     * Replaces any previous reader and reparses at once. readBasic does not seek before its first
     * read, so the stream should be at the profile's start. On a bad magic, intent or count it
     * throws after the header fields are already overwritten.
     */
    public final void attach(Stream stream) {
        reader = new IccProfileReader(stream);
        readBasic();
    }

    public final void detach() {
        reader = null;
    }

    private void writeToFile(FileStream fs) {
        fs.seek(0L, 0); /* 00 - 03*/
        fs.writeByte((byte) header.Size);
        fs.seek(4L, 0);   /*04-07*/
        fs.writeByte((byte) header.CmmId);
        fs.seek(8L, 0);    /*08-11*/
        fs.writeByte((byte) header.Version);
        fs.seek(12L, 0);  /*12-15*/
        fs.writeByte((byte) header.DeviceClass);
        fs.seek(16L, 0);  /*16-19*/
        fs.writeByte((byte) header.ColorSpace);
        fs.seek(20L, 0);  /*20-23*/
        fs.writeByte((byte) header.Pcs);
        fs.seek(24L, 0); /*24-35 DateTime*/
        BinaryWriter bw = new BinaryWriter(fs);
        bw.writeInt16((short) header.Date.Year);
        bw.writeInt16((short) header.Date.Month);
        bw.writeInt16((short) header.Date.Day);
        bw.writeInt16((short) header.Date.Hours);
        bw.writeInt16((short) header.Date.Minutes);
        bw.writeInt16((short) header.Date.Seconds);
        fs.seek(36L, 0); /*36-39*/
        fs.writeByte((byte) header.Magic);
        fs.seek(40L, 0); /*40-43*/
        fs.writeByte((byte) header.Platform);
        fs.seek(44L, 0); /*44-47*/
        fs.writeByte((byte) header.Flags);
        fs.seek(48L, 0); /*48-51*/
        fs.writeByte((byte) header.Manufacturer);
        fs.seek(52L, 0); /*52-55*/
        fs.writeByte((byte) header.Model);
        fs.seek(56L, 0); /*56-59*/
        fs.seek(60L, 0);/*60-63*/
        fs.seek(64L, 0);/*64-67*/
        fs.writeByte((byte) header.RenderingIntent);
        fs.seek(68L, 0);/*68-79 Illuminant XYZ*/
        /*IlluminantX  (4)
               IlluminantY  (4)
               IlluminantZ  (4)*/
        fs.seek(80L, 0); /*80-83*/
        fs.writeByte((byte) header.Creator);
        fs.seek(84L, 0);/*Profile ID (16)*/
    }

    private void readBasic() {
        // Read header fields.
        header.Size = reader.read32();
        header.CmmId = reader.read32();
        header.Version = reader.read32();
        // Signature fields are masked to the unsigned range so they equal the positive enum
        // constants; Size, Version and Magic are left raw and masked where they are used.
        header.DeviceClass = reader.read32() & 0xFFFFFFFFL;
        header.ColorSpace = reader.read32() & 0xFFFFFFFFL;
        header.Pcs = reader.read32() & 0xFFFFFFFFL;
        // Read date-time number.
        header.Date.Year = reader.read16();
        header.Date.Month = reader.read16();
        header.Date.Day = reader.read16();
        header.Date.Hours = reader.read16();
        header.Date.Minutes = reader.read16();
        header.Date.Seconds = reader.read16();
        header.Magic = reader.read32();
        header.Platform = reader.read32() & 0xFFFFFFFFL;
        header.Flags = reader.read32() & 0xFFFFFFFFL;
        header.Manufacturer = reader.read32();
        header.Model = reader.read32();
        header.Attributes = reader.read64();
        header.RenderingIntent = (int) reader.read32();
        // Read XYZNumber.
        header.Illuminant.X = (reader.read32() & 0xFFFFFFFFL) / 65536f;
        header.Illuminant.Y = (reader.read32() & 0xFFFFFFFFL) / 65536f;
        header.Illuminant.Z = (reader.read32() & 0xFFFFFFFFL) / 65536f;

        header.Creator = reader.read32();
        header.ProfileId = reader.readBytes(16);
        header.Reserved = reader.readBytes(28);

        // Check validity of an ICC profile.
        if ((header.Magic & 0xFFFFFFFFL) != IccProfile.MagicNumber) {
            throw new IccInvalidProfileException();
        }

        // Check rendering intent: only values 0..3 are valid.
        if (header.RenderingIntent != 3
                && header.RenderingIntent != 0
                && header.RenderingIntent != 1
                && header.RenderingIntent != 2)
            throw new IccInvalidProfileException(StringExtensions.format("Invalid rendering intent {0}",
                    com.aspose.ms.System.EnumExtensions.toString(RenderingIntent.class, header.RenderingIntent)));

        // Read tag table.
        tagEntries.clear();
        TagInfo tagInfo = new TagInfo();
        long count = reader.read32() & 0xFFFFFFFFL;
        // The tag table (4-byte count followed by 12-byte entries) starts at offset 128
        // and must fit inside the declared profile size.
        long maxCount = Math.max(0L, ((header.Size & 0xFFFFFFFFL) - 132L) / 12L);
        if (count > maxCount) {
            throw new IccInvalidProfileException(StringExtensions.format("Invalid tag count {0}", count));
        }
        for (long i = 0; i < count; i++) {
            tagInfo.TagSignature = (int) reader.read32();
            tagInfo.Offset = reader.read32();
            tagInfo.Size = reader.read32();
            // tagInfo is refilled on every pass, so each entry is given tagInfo.Clone() rather
            // than the shared object.
            tagEntries.addItem(new IccTagEntry(tagInfo.Clone()));
        }
    }


    /**
     * Searches linearly in table order, so with duplicate signatures the first entry wins. An
     * absent signature returns null without touching the reader. A loaded tag is cached on its
     * entry, so later calls return the same object.
     */
    public final IccTag findTag(int sig) {
        IccTagEntry entry = null;
        for (IccTagEntry tagEntry : tagEntries) {
            if (tagEntry.getTagInfo().TagSignature == sig) {
                entry = tagEntry;
                break;
            }
        }
        if (entry == null) {
            return null;
        }

        // If tag isn't loaded yet - load it.
        if (entry.getTag() == null) {
            loadTag(entry);
        }

        return entry.getTag();
    }

    private void loadTag(IccTagEntry tagEntry) {
        // The offset is masked as unsigned before seeking. The first 4 bytes there select the tag
        // class through IccTag.create, then the position is reset so tag.read sees the tag from
        // its start, including those bytes.
        reader.setPosition(tagEntry.getTagInfo().Offset & 0xFFFFFFFFL);
        IccTag tag = IccTag.create((int) reader.read32());
        reader.setPosition(tagEntry.getTagInfo().Offset & 0xFFFFFFFFL);
        tag.read(reader);

        // Lookup tags take their direction from the header: A2B tags map ColorSpace to Pcs, and
        // B2A tags map Pcs to ColorSpace. Tags of any other class are left unchanged.
        switch (tagEntry.getTagInfo().TagSignature) {
            case 0x41324230: // 'A2B0'
            case 0x41324231: // 'A2B1'
            case 0x41324232: // 'A2B2'
                IccMbb a2b = Operators.as(tag, IccMbb.class);
                if (a2b != null) {
                    a2b.setColorSpaces(getHeader().ColorSpace, getHeader().Pcs);
                }
                break;
            case 0x42324130: // 'B2A0'
            case 0x42324131: // 'B2A1'
            case 0x42324132: // 'B2A2'
                IccMbb b2a = Operators.as(tag, IccMbb.class);
                if (b2a != null) {
                    b2a.setColorSpaces(getHeader().Pcs, getHeader().ColorSpace);
                }
                break;
        }

        tagEntry.setTag(tag);
    }

    public final IccHeader getHeader() {
        // Returns the live header rather than a copy, so a caller's changes show in this profile.
        return header;
    }

    public final boolean isCmykColorSpace() {
        // Before attach, ColorSpace is 0, which matches none of the nonzero constants, so all
        // three checks return false.
        return header.ColorSpace == ColorSpaceSignature.CmykData;
    }

    public final boolean isRgbColorSpace() {
        return header.ColorSpace == ColorSpaceSignature.RgbData;
    }

    public final boolean isGrayColorSpace() {
        return header.ColorSpace == ColorSpaceSignature.GrayData;
    }
}
