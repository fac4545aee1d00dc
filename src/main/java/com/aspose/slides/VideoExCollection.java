/*
 * Holds the videos of one presentation and keeps each distinct video's bytes only once. The public
 * add methods for raw bytes, a Java stream or another VideoEx's data all end in addVideoData. That
 * method returns an existing entry when the CRC-32, the length and every byte match. Otherwise it
 * picks a content type and extension from the leading bytes through detectType, creates a data
 * part through the presentation and appends a new VideoEx. Name lookups scan the list in insertion
 * order and return the first match.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.ICollection;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pbdb106a0.pf4dd765c.Crc32;

import java.io.InputStream;
import java.util.Iterator;

/**
 *  Represents a collection of {@link VideoEx} objects.
 */
public class VideoExCollection implements ICollection<VideoEx>
{
    /**
     * Holds the VideoEx instances in insertion order; the index that addVideoItem returns is the
     * position of the video in this list.
     */
    private final ArrayList items = new ArrayList();
    private final PresentationEx presentation;

    // content type and extension pairs, indexed by detected type
    private static final String[] KNOWN_TYPES =
        {
            "video/mpeg", "mpg",
            "video/avi", "avi",
            "video/x-ms-wmv", "wmv",
            "video/unknown", "3gp",
            "video/unknown", "3g2",
            "video/unknown", "mp4",
            "video/unknown", "mkv",
        };

    /**
     * Row j is a byte pattern matched against the start of the data, and its position j selects
     * the pair at KNOWN_TYPES[2j] and KNOWN_TYPES[2j+1]. Rows are tried in order, so the first
     * matching row wins.
     */
    private static final int[][] SIGNATURES =
        {
            { 0, 0, 1, 4016 },
            { 0x52, 0x49, 0x46, 0x46, 65280, 65280, 65280, 65280, 65, 86, 73, 32, 76, 73, 83, 84 },
            { 0x30, 0x26, 0xb2, 0x75, 0x8e, 0x66, 0xcf, 0x11, 0xa6, 0xd9, 0, 0xaa, 0, 0x62, 0xce, 0x6c },
            { 0, 0, 0, 0x14, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },
            { 0, 0, 0, 0x20, 0x66, 0x74, 0x79, 0x70, 0x33, 0x67, 0x70 },
            { 0, 0, 0, 65280, 0x66, 0x74, 0x79, 0x70 },
            { 0x1a, 0x45, 0xdf, 0xa3, 0x93, 0x42, 0x82, 0x88, 0x6d, 0x61, 0x74, 0x72, 0x6f, 0x73, 0x6b, 0x61 }
        };

    VideoExCollection(final PresentationEx presentation)
    {
        this.presentation = presentation;
    }

    /**
     * Records the owning presentation on the video before storing it. setEmbeddedVideo in
     * VideoFrameEx later compares this value by reference. Returns the new index.
     */
    int addVideoItem(VideoEx videoEx)
    {
        videoEx.do__2 = presentation;
        return items.addItem(videoEx);
    }

    /**
     * Matches by name only and does not compare content, unlike addVideoData. When no video has
     * the name, it builds a VideoEx from the presentation's data for that name and returns the
     * stored instance through its index.
     */
    VideoEx getOrAddVideo(String videoName)
    {
        VideoEx videoEx = findVideoByName(videoName);
        if (videoEx == null)
        {
            // Create new video object from video info...
            return get_Item(addVideoItem(new VideoEx(presentation.for_.do__11(videoName), presentation.for_)));
        }
        else
        {
            return videoEx;
        }
    }

    /**
     * Linear scan in insertion order; returns the first video whose name equals the argument, or
     * null when none does.
     */
    VideoEx findVideoByName(String name)
    {
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            VideoEx videoEx = (VideoEx)iterator.next();
            if (StringExtensions.equals(videoEx.if__2(), name))
            {
                return videoEx;
            }
        }
        return null;
    }

    /**
     *  Gets number of elements contained in the collection.
     */
    public int size()
    {
        return items.size();
    }

    /**
     *  Indexer to get VideoEx object by its index.
     */
    public VideoEx get_Item(int idx)
    {
        return (VideoEx)items.get_Item(idx);
    }

    /**
     *  Adds the data of the given VideoEx object to the collection.
     * 
     * @param videoEx VideoEx object.
     */
    public VideoEx addVideo(VideoEx videoEx)
    {
        VideoEx copyRef = findVideoByName(videoEx.if__2());
        // The identity check returns the same object when it is already stored under its name. A
        // different object with the same name falls through and is added by content.
        if (copyRef == videoEx)
            return videoEx;

        // The extension is the text after the last dot of the name, so "clip.avi" gives "avi".
        // With no dot it stays empty, and addVideoData substitutes the detected default.
        String ext = "";
        int lastDot = StringExtensions.lastIndexOf(videoEx.if__2(), '.');
        if (lastDot >= 0)
            ext = StringExtensions.substring(videoEx.if__2(), lastDot + 1);
        return addVideoData(videoEx.for_(), videoEx.getContentType(), ext);
    }

    VideoEx readVideo(Stream stream)
    {
        // Copies the whole stream into memory in 4096-byte chunks until read returns zero or less,
        // because addVideoData needs the complete array for the checksum and signature checks.
        MemoryStream bytes = new MemoryStream();
        byte[] buf = new byte[4096];
        int rs;
        while ((rs = stream.read(buf, 0, buf.length)) > 0)
            bytes.write(buf, 0, rs);
        return addVideoData(bytes.toArray(), null, null);
    }

    public VideoEx addVideo(InputStream stream)
    {
        return readVideo(Stream.fromJava(stream));
    }

    /**
     *  Method to create VideoEx object from a video array.
     * 
     * @param videoData
     */
    public VideoEx addVideo(byte[] videoData)
    {
        return addVideoData(videoData, null, null);
    }

    // Returns an existing video with identical data, otherwise adds a new one.
    VideoEx addVideoData(byte[] videoData, String contentType, String extension)
    {
        // The CRC-32 is only a quick filter. A candidate must also match in length and byte by
        // byte, so two different videos with the same checksum are still stored separately.
        long checksum = Crc32.compute(videoData);
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            VideoEx videoEx = (VideoEx)iterator.next();
            if (videoEx.do__2() == checksum)
            {
                if (videoEx.for_().length == videoData.length)
                {
                    byte[] s = videoEx.for_();
                    boolean diff = false;
                    for (int x = 0; x < videoData.length; x++)
                    {
                        if (videoData[x] != s[x])
                        {
                            diff = true;
                            break;
                        }
                    }
                    if (!diff)
                        return videoEx;
                }
            }
        }

        // A caller-supplied type and extension take precedence. Null or empty values fall back to
        // the detected pair, or to "video/unknown" and "video" when detectType returns -1.
        int typeId = detectType(videoData);
        String defaultCType = "video/unknown";
        String defaultExt = "video";
        if (typeId >= 0)
        {
            defaultCType = KNOWN_TYPES[typeId * 2];
            defaultExt = KNOWN_TYPES[typeId * 2 + 1];
        }
        if (contentType == null || contentType.length() == 0)
            contentType = defaultCType;
        if (extension == null || extension.length() == 0)
            extension = defaultExt;

        // Requests a new data part from the presentation with the chosen content type, the
        // "/ppt/media/media" name prefix and the extension, then attaches the bytes to it
        // directly.
        bdp dataMemoryStream = presentation.for_.do__16(contentType, "/ppt/media/media", extension);
        dataMemoryStream.data = videoData;

        VideoEx videoEx = new VideoEx(dataMemoryStream, presentation.for_);
        addVideoItem(videoEx);

        return videoEx;
    }

    /**
     * Returns the index of the first SIGNATURES row whose every entry matches the data byte at the
     * same offset, or -1 when none does. A row longer than the data is skipped.
     */
    static int detectType(byte[] videoData)
    {
        for (int j = 0; j < Array.boxing(SIGNATURES, 1, true).new__2(); j++)
        {
            int[] sign = SIGNATURES[j];
            boolean match = true;
            if (videoData.length < sign.length)
                continue;
            for (int i = 0; i < sign.length; i++)
            {
                // The high byte of each entry is the inverted mask for wildcard bits;
                // entries are not more than 16 bits wide.
                int blockFull = sign[i];
                // Example: 65280 is 0xFF00, so the mask byte is ~0xFF = 0x00 and any data byte
                // matches. A plain entry such as 0x52 gets mask 0xFF and needs an exact byte.
                // Masking the data with 255 makes signed Java bytes compare as 0..255.
                byte blockMask = (byte)(~(blockFull >> 8));
                if (((byte)(blockMask & 255 & (blockFull & 0xffff))) != (byte)(blockMask & 255 & (255 & videoData[i])))
                {
                    match = false;
                    break;
                }
            }
            if (match)
                return j;
        }
        return -1;
    }

    public void copyTo(com.aspose.ms.System.Array array, int arrayIndex)
    {
        items.copyTo(array, arrayIndex);
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return this;
    }

    /**
     *  Enabling enumeration.
     */
    public IEnumerator<VideoEx> iterator()
    {
        return items.iterator_3();
    }

    /**
     * Uses the same name comparison as findVideoByName, reporting only whether a match exists.
     */
    boolean containsVideoName(String videoName)
    {
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            if (StringExtensions.equals(((VideoEx)iterator.next()).if__2(), videoName))
                return true;
        }
        return false;
    }

    public Iterator iterator_2() {
        return iterator_3();
    }


}
