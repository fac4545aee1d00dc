/*
 * Models a video shape on a slide: where its video is linked or embedded, and how it plays in a
 * slide show. The first constructor reads link and embed relationship ids from the picture XML and
 * its media extension. The second constructor builds the frame from a binary shape record and its
 * media entry. do__19 fills the playback fields from the slide's timing and effect sequences, and
 * do__21 writes the relationships, the media extension and a timing node from those same fields.
 * setPlayMode rebuilds the shape's timeline effects, and values written by do__21, such as 999 for
 * play mode 2, are the ones do__19 reads back.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.slides.pa2137a2a.pbdb106a0.ep;
import com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448.b;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

/**
 *  Represents a video slide frame.
 */
public class VideoFrameEx extends PictureFrameEx
{
    /**
     * setLinkPathLong keeps linkPath with spaces encoded as %20 and linkUri as its full path. The
     * first constructor assigns both from the link relationship without that encoding.
     */
    String linkPath = "";
    String linkUri = "";
    /**
     * Null when the video is not embedded. When set, do__21 writes an embed relationship that
     * targets the video's name.
     */
    VideoEx embeddedVideo = null;

    /**
     * Play mode: -1 leaves the shape out of the slide show, and 1 adds only an interactive
     * sequence triggered by the shape. Modes 0 and 2 also add a main-sequence effect, and mode 2
     * is written as the marker 999 in the timing node.
     */
    int playMode;

    boolean fullScreenMode;
    /**
     * Volume step used as the index into volumeLevels. do__19 derives it from the stored level,
     * and -1 marks that no timing node was found.
     */
    int volume;
    /**
     * Indexed by volume 0..3, for example volume 2 gives 0.5. do__21 reads this array with
     * getVolume(), and a volume outside 0..3 is written as 2.
     */
    float volumeLevels[] = new float[]{ 0f, 0.2f, 0.5f, 0.8f };
    boolean hideAtShowing;
    boolean playLoopMode;
    boolean rewindVideo;

    /**
     * Relationship types used by do__21: VIDEO_REL_TYPE for the videoFile link, and MEDIA_REL_TYPE
     * for the embed and link ids of the media extension.
     */
    static final String VIDEO_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video";
    static final String MEDIA_REL_TYPE = "http://schemas.microsoft.com/office/2007/relationships/media";
    static final String IMAGE_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
    /**
     * Identifies the extension element whose media child holds the embed and link relationship
     * ids.
     */
    private static final String MEDIA_EXT_GUID = "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}";

    VideoFrameEx(BaseSlideEx parentSlide, bfd pic) {
        super(parentSlide, pic);
        bby rels = pic.try_();

        String videoFileLinkId = pic.if__23().ax_().byte__3("videoFile", "http://schemas.openxmlformats.org/drawingml/2006/main").char_("link", bon.RELATIONSHIPS_NAMESPACE);
        String videoFileEmbedId = null;

        // When present, the media extension overrides the link id taken from videoFile and is the
        // only source of an embed id. For example, a picture with both link attributes uses the
        // extension's link.
        XmlElement media = n.do__3(MEDIA_EXT_GUID);
        if (media != null) {
            media = media
                .byte__3("media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
            if (media != null) {
                if (media.long_("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
                    videoFileEmbedId = media.char_("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (media.long_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
                    videoFileLinkId = media.char_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
        }

        // The relationship target is parsed to a path. If that throws, the failure is logged and
        // the raw target string is used instead, and linkUri is then resolved from whichever path
        // was kept.
        if (videoFileLinkId != null && videoFileLinkId.length() > 0) {
            bia r = null;
            try {
                r = rels.byte_().do__8(videoFileLinkId);
                ep up = new ep(r.do__2());
                linkPath = up.goto_();
            }
            catch (Exception e) {
                // Strange URL stored.
                arq.logFailure(e);
                String s1 = rels.byte_().do__8(videoFileLinkId).do__2();
                linkPath = s1;
            }
            linkUri = Path.getFullPath(linkPath);
        }
        if (videoFileEmbedId != null && videoFileEmbedId.length() > 0) {
            bia r = rels.byte_().do__8(videoFileEmbedId);
            // The embedded video is matched by using the relationship target as a name among the
            // presentation's videos. It stays null when no video has that name.
            embeddedVideo = getPresentation().getVideos().findVideoByName(r.do__2());
        }
    }

    /**
     * Builds the frame from a binary shape record: its video id locates an entry in the
     * presentation's media parts. A missing record, id or entry throws PptException before the
     * link, loop, hyperlink and volume fields are set.
     */
    VideoFrameEx(ShapeExCollection sdc, ya sta, dr ac) {
        super(sdc, sta, ac);
        boolean found = false;
        aiq v1 = null;
        if (sta != null && sta.case_() != null && sta.case_().new_() != null) {
            xb nvPr = sta.case_();
            if (nvPr != null) {
                if (nvPr.new_() != null) {
                    // The id is read as an unsigned 32-bit value and narrowed back to int, which
                    // keeps all of its bits.
                    int videoId = (int) (sta.case_().new_().for_() & 0xFFFFFFFFL);

                    yw mediaParts = ac.if__2.byte_.new__3();

                    if (mediaParts != null) {
                        v1 = mediaParts.for__3(videoId);
                        if (v1 != null)
                            found = true;
                    }
                }
                ao m = null;
                if (nvPr.int_() != null)
                    m = nvPr.int_().if__3();
                if (m != null)
                    playMode = ((m.int__3() & 0xFFFFFFFFL) & 4) == 4 ? 0 : 1;
                else
                    playMode = 1;
            }
        }
        if (!found)
            throw new PptException("Frame is not an VideoFrameEx.");

        yv vloop = v1.int_();
        // setLinkPathLong encodes spaces and sets linkUri together with the path; the loop flag
        // comes from the media entry.
        setLinkPathLong(v1.for_().int_());
        playLoopMode = vloop.int_();

        setHLinkClick(com.aspose.slides.HyperlinkEx.getMedia());

        // Starts at the middle step, which do__21 writes as level 0.5.
        volume = 2;
    }

    /**
     * Reads the playback settings of the video from the slide timing.
     * @param dicEffects
     */
    @SuppressWarnings("rawtypes")
    void do__19(IDictionary dicEffects)
    {
        BaseSlideEx n = getSlide();
        cdb i2 = null;
        cbq[] timing = cbq.do__7(n.for_.do__2(), this);

        // The mode stays -1 unless the effect counts below decide it. With no timing entries for
        // this shape, the volume is also kept. The mode is recomputed for each entry, and i2 keeps
        // the last cdb node seen, so the last entry decides.
        playMode = -1;
        for (cbq i : timing)
        {
            if (i instanceof cdb)
            {
                i2 = (cdb)i;
                // Each flag decodes what do__21 writes: hide is the negated new__2, loop is an
                // infinite default_, and rewind is strictfp_ equal to 0.
                setHideAtShowing(!	i2.new__2);
                setPlayLoopMode((i2.default_) == Float.POSITIVE_INFINITY);
                setFullScreenMode(i2.try__3);
                setRewindVideo(i2.strictfp_ == 0 ? true : false);

                // Mute gives 0. Levels of 0.8 and up, 0.5 and up, and 0.2 and up give 3, 2 and 1,
                // so 0.6 gives 2. A level of 0.1 that is not muted keeps the previous volume.
                if (i2.for__2)
                    volume = 0;
                else
                    if (i2.if__3 >= 0.8)
                        volume = 3;
                    else
                        if (i2.if__3 >= 0.5)
                            volume = 2;
                        else
                            if (i2.if__3 >= 0.2)
                                volume = 1;
            }
            // Collects this shape's effects from every interactive sequence so they can be counted
            // alongside the main sequence.
            ArrayList targetEffs = new ArrayList();
            Iterator sequences = x.for_(getSlide().getTimeline().getInteractiveSequences());
            while (sequences.hasNext())
            {
                Iterator effects = x.for_(((SequenceEx)sequences.next()).getEffectsByShape(this));
                while (effects.hasNext())
                    targetEffs.addItem((EffectEx)effects.next());
            }
            // One main-sequence effect plus one interactive effect gives 2 when the node holds
            // 999, and 0 otherwise. One interactive effect alone gives 1, and any other
            // combination leaves the mode as it was.
            if (getSlide().getTimeline().getMainSequence().getEffectsByShape(this).size() == 1 && targetEffs.size() == 1)
            {
                if (i2 != null)
                    playMode = (i2.int__2 & 0xFFFFFFFFL) == 999 ? 2 : 0;

                else
                    playMode = 0;
            }
            else
                if (targetEffs.size() == 1)
                {
                    playMode = 1;
                }
            // A volume of -1 marks that no cdb node has been seen yet; a later cdb node can
            // overwrite it.
            if (i2 == null)
                volume = -1;
        }

    }

    @Override
    void do__20(dr sda, IDictionary originalToCloned)
    {
        super.do__20(sda, originalToCloned);
        // Saves the mode, clears it, and passes it to setPlayMode, whose switch re-creates this
        // shape's timeline effects after the base do__20. Values other than 0, 1 and 2 add none.
        int oldPlayMode = this.playMode;
        this.playMode = -1;

        setPlayMode(oldPlayMode);
    }

    void do__21(bdq slideWriter)
    {
        // On the first write, creates the pic element with its nvPicPr and spPr children; later
        // calls reuse e.
        if (e == null)
        {
            getParent().long_();

            this.e = o.if__2.e.do__3(
                "pic", "http://schemas.openxmlformats.org/presentationml/2006/main"
            );

            do__13("nvPicPr", "spPr");
        }

        ((bfd)e).if__23().ax_().case__3("videoFile", "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Default relationship id, used when the loop below finds no matching video relationship.
        byte nId = 0x1;

        // Reuse the id of an existing video relationship with the same target.
        Iterator entries = x.for_(getParent().long_().byte_().do__2);
        while (entries.hasNext())
        {
            bia r = (bia)((DictionaryEntry)entries.next()).getValue();

            if (StringExtensions.new__3(r.do__2(), arq.do__13(getLinkPathLong())) && VideoFrameEx.VIDEO_REL_TYPE.equals(r.int_()))
            {
                nId = r.new_();
                break;
            }
        }

        // Gets the video relationship for the encoded link target with id nId; its id is written
        // into the videoFile link attribute below.
        bia r = getParent().long_().byte_().do__5(VideoFrameEx.VIDEO_REL_TYPE, arq.do__13(getLinkPathLong()), nId);
        r.do__5(true);

        ((bfd)e).if__23().ax_().byte__3("videoFile", "http://schemas.openxmlformats.org/drawingml/2006/main").int_("link", bon.RELATIONSHIPS_NAMESPACE, r.for_());

        // With an embedded video, the media extension gets an embed id (relationship flag 0) for
        // the video's name. If a link path exists it also gets a link id (flag 1); otherwise any
        // link attribute is removed.
        if (embeddedVideo != null)
        {
            XmlElement media = n.if__2(
                MEDIA_EXT_GUID)
                .case__3("media", "http://schemas.microsoft.com/office/powerpoint/2010/main")
                ;

            media.for_("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                getParent().long_().byte_().do__5(
                    VideoFrameEx.MEDIA_REL_TYPE
                    , embeddedVideo.if__2(), (byte)0).for_());

            if (this.linkPath != null && this.linkPath.length() > 0)
            {
                media.for_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                    getParent().long_().byte_().do__5(
                        VideoFrameEx.MEDIA_REL_TYPE, embeddedVideo.if__2(), (byte)1).for_());
            }
            else
                media.this_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        else
        {
            // Without an embedded video, only an existing extension is touched. Its link attribute
            // is removed when there is no link path, and an embed attribute already present stays.
            XmlElement media = n.do__3(
                MEDIA_EXT_GUID);

            if (media != null)
            {
                media = media.byte__3("media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
                if (media != null)
                {
                    if (this.linkPath == null || this.linkPath.length() <= 0)
                        media.this_("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                }
            }
        }

        throws_().if__23().if__2 = linkUri;

        // Write effects
        BaseSlideEx slide = getSlide();
        // The new timing node's id is one above the value returned by do__28, so 7 gives 8, and it
        // is stored as an unsigned 32-bit value.
        long l = AudioFrameEx.do__28(slide);
        cdb n = new cdb();

        // 999 marks play mode 2; do__19 reads it back to tell mode 2 from mode 0.
        if (playMode == 2)
            n.int__2 = 999;
        slide.for_.do__2().do__6(0).do__2().if__5(n);

        l++;
        n.return_ = (l) & 0xFFFFFFFFL;
        n.finally_ = 1F;
        n.package_ = 0f;
        n.private_ = 0f;
        n.import_ = false;
        n.double_ = 0;
        n.while_ = Float.NaN;
        // Rewind is written as 0 and no rewind as 2, matching the check in do__19.
        n.strictfp_ = rewindVideo ? 0 : (byte)2;
        n.try__3 = this.getFullScreenMode();
        int volX = getVolume();
        // Keeps the index inside the array: volume 3 writes 0.8, and volume 0 also sets the mute
        // flag and writes 0.
        if (volX < 0 || volX >= volumeLevels.length)
            volX = 2;
        if (volX == 0)
            n.for__2 = true;
        // Index by volume. A value outside 0..3, including -1, uses the default volume 2.
        n.if__3 = volumeLevels[volX];
        n.transient_ = 0;
        n.do__3.do__2 = 2;
        n.do__3.try_ = UInt32Extensions.toString(public_());
        // Hide is stored negated and loop as infinity or 1, the forms that do__19 decodes.
        n.new__2 = !this.getHideAtShowing();
        n.default_ = this.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1f;
        n.short_.do__6(new cac());
        n.short_.do__4(0).if__2 = Float.POSITIVE_INFINITY;
        n.short_.do__4(0).for_.do__2 = -1;
        // Mode 2 writes a single super_ entry with code 9; every other mode writes two entries, 8
        // and then 9.
        if (playMode == 2)
        {
            n.super_.do__6(new cac());
            n.super_.do__4(0).if__2 = 0f;
            n.super_.do__4(0).for_.do__2 = 0;
            n.super_.do__4(0).do__2 = 9;
        }
        else
        {
            n.super_.do__6(new cac());
            n.super_.do__4(0).if__2 = 0f;
            n.super_.do__4(0).for_.do__2 = 0;
            n.super_.do__4(0).do__2 = 8;

            n.super_.do__6(new cac());
            n.super_.do__4(1).if__2 = 0f;
            n.super_.do__4(1).for_.do__2 = 0;
            n.super_.do__4(1).do__2 = 9;
        }

        // The base class writes the picture after the video-specific XML and the timing node are
        // in place.
        super.do__21(slideWriter);
        return;
    }

    void setObjectChangedImage()
    {
        // Replaces the frame's picture with a bundled placeholder resource, added through the
        // presentation's image collection. A missing resource throws PptxException.
        Stream stream = b.do__4().do__5("com/aspose/slides/resources/ObjectChanged.png");
        if (stream == null)
        {
            throw new PptxException("Aspose.Slides for Java is broken.");
        }

        getPictureFormat().getPicture().setImage(getPresentation().getImages().do__5(ai.do__6(stream)));
    }

    /**
     *  Gets the image of the video frame.
     */
    public ImageEx getImage()
    {
        return getPictureFormat().getPicture().getImage();
    }

    /**
     *  Sets the image of the video frame.
     */
    public void setImage(ImageEx value)
    {
        getPictureFormat().getPicture().setImage(value);
    }

    /**
     *  Gets a value indicating if video is rewound after playing.
     */
    public boolean getRewindVideo()
    {
        return rewindVideo;
    }

    /**
     *  Sets a value indicating if video is rewound after playing.
     */
    public void setRewindVideo(boolean value)
    {
        rewindVideo = value;
    }

    /**
     *  Gets a value indicating if video will be played in cycle mode (until stopped).
     */
    public boolean getPlayLoopMode()
    {
        return playLoopMode;
    }

    /**
     *  Sets a value indicating if video will be played in cycle mode (until stopped).
     */
    public void setPlayLoopMode(boolean value)
    {
        playLoopMode = value;
    }

    /**
     *  Gets a value indicating if video will be hidden at showing.
     */
    public boolean getHideAtShowing()
    {
        return hideAtShowing;
    }

    /**
     *  Sets a value indicating if video will be hidden at showing.
     */
    public void setHideAtShowing(boolean value)
    {
        hideAtShowing = value;
    }

    /**
     *  Gets a video volume. Returns -1 if video is not a part of slide show.
     */
    public int getVolume()
    {
        return volume;
    }

    /**
     *  Sets a video volume.
     */
    public void setVolume(int value)
    {
        volume = value;
    }

    /**
     *  Gets a value indicating video playing mode.
     */
    public int getPlayMode()
    {
        return playMode;
    }


    /**
     *  Sets a value indicating video playing mode and rebuilds the slide effects for the video.
     *  -1 means video is not a part of slideshow.
     */
    public void setPlayMode(int value)
    {
        // For modes 0, 1 and 2, first removes every effect of this shape from all interactive
        // sequences and the main sequence, then adds new ones. Any other value, including -1, only
        // stores the mode and leaves existing effects in place.
        this.playMode = value;
        switch (playMode)
        {
            case 0:
                case 2:
                    {
                        Iterator iterator = x.for_(getSlide().getTimeline().getInteractiveSequences());
                        while (iterator.hasNext())
                        {
                            ((SequenceEx)iterator.next()).removeByShape(this);
                        }
                        getSlide().getTimeline().getMainSequence().removeByShape(this);
                        // Modes 0 and 2 add a main-sequence effect of type 56, then a new
                        // interactive sequence triggered by this shape with effect 55.
                        getSlide().getTimeline().getMainSequence().addEffect(this, 56, 0, 0);

                        getSlide().getTimeline().getInteractiveSequences().add(this).addEffect(this, 55, 0, 1);
                    }
                    break;

            case 1:
                    {
                        Iterator iterator = x.for_(getSlide().getTimeline().getInteractiveSequences());
                        while (iterator.hasNext())
                        {
                            ((SequenceEx)iterator.next()).removeByShape(this);
                        }
                        getSlide().getTimeline().getMainSequence().removeByShape(this);

                        // Mode 1 adds only the triggered interactive sequence, without a
                        // main-sequence effect.
                        getSlide().getTimeline().getInteractiveSequences().add(this).addEffect(this, 55, 0, 1);
                    }
                    break;
        }


    }

    /**
     *  Returns a value that indicates whether the video is to be played in full-screen mode.
     */
    public boolean getFullScreenMode()
    {
        return fullScreenMode;
    }

    /**
     *  Sets a value that specifies whether the video is to be played in full-screen mode.
     */
    public void setFullScreenMode(boolean value)
    {
        fullScreenMode = value;
    }

    /**
     *  Full path to linked video object.
     */
    public String getLinkPathLong()
    {
        return linkPath;
    }

    public void setLinkPathLong(String value)
    {
        // Example: "my clip.avi" is stored as "my%20clip.avi", and linkUri becomes its full path.
        // Null clears both fields.
        if (value != null)
        {
            // deal with space characters
            this.linkPath = StringExtensions.do__13(value, " ", "%20");
            this.linkUri = Path.getFullPath(this.linkPath);
        }
        else
        {
            this.linkUri = null;
            this.linkPath = null;
        }
    }

    /**
     *  Embedded video. Returns null if video is not embedded.
     */
    public VideoEx getEmbeddedVideo()
    {
        return embeddedVideo;
    }

    /**
     *  Assigns embedded video. The video must belong to the same presentation.
     */
    public void setEmbeddedVideo(VideoEx value)
    {
        // Compares, by reference, the presentation recorded by VideoExCollection.addVideoItem with
        // this frame's presentation. Null is accepted and clears the embedded video.
        if ((value != null) && (getPresentation() != value.do__2))
            throw new PptxEditException("Can't assign VideoEx object from the another presentation.");
        this.embeddedVideo = value;
    }

}
