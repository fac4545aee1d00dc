/*
 * Reads and writes a slide's transition element and exposes its settings. load turns child names
 * into a transition value object, reads sound and extension children, and then reads the element's
 * own attributes; save writes the element back from the same fields. The value object owns the
 * attributes of each type, and this class owns click advance, speed, timing and sound. A loaded
 * extension list is written instead of the value's attributes until setType clears it. Audio
 * either keeps its loaded relationship id or, after setAudioData, goes into a new media part.
 */
package com.aspose.slides;

import java.util.Iterator;

public class TransitionEx {
    /**
     * Starts as a plain base value of type None, so save skips a transition that was never loaded
     * or set.
     */
    TransitionValueBaseEx value = new TransitionValueBaseEx(0);
    /**
     * When set, save hands the transition element to this instead of writing the value's attributes.
     * setType clears it.
     */
    ExtensionList extension;
    boolean advanceOnClick = true;
    int speed = 0;
    long advanceAfterTime = 0;
    /**
     * audioData, soundName, builtInSound, loop and soundEmbedId are filled by load from a stSnd
     * child, and save writes them back when soundMode is 0.
     */
    byte[] audioData;
    BaseSlideEx slide;
    String soundName;
    private boolean builtInSound = false;
    private boolean loop = false;
    String soundEmbedId = "";
    /**
     * load sets 0 from a stSnd child and 1 from an endSnd child. save writes sndAc only for these
     * two values, so -1 means no sound element.
     */
    int soundMode = -1; //defaults
    /**
     * Set only by setAudioData. It makes save store audioData in a new part instead of reusing
     * soundEmbedId.
     */
    private boolean audioDataChanged = false;

    private static final String TRANSITION_ELEMENT = "transition";
    static final String AUDIO_REL_TYPE =
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio";

    /**
     * The case numbers in both switches of load follow positions in this list. For example, "push"
     * is at 10 and "fast", "med" and "slow" are at 23 to 25, so reordering the array changes which
     * branch each name takes.
     */
    private final static AttributeNameList
            TRANSITION_NAMES = new AttributeNameList(

            new String[] {
                    "blinds", "checker", "circle", "comb", "cover", "cut",
                    "diamond", "fade", "newsflash", "plus", "push",
                    "random", "randomBar", "split", "strips", "wedge",
                    "wheel", "wipe", "zoom", "dissolve", "pull",
                    "sndAc", "extLst",
                    "fast", "med", "slow",
            } // last ones aren't really transition but names processed here
    );

    /**
     * load runs at once and its stSnd branch reads slide, so slide is assigned first.
     */
    TransitionEx(XmlElement node, BaseSlideEx slide) {
        this.slide = slide;
        load(node);
    }

    TransitionEx(BaseSlideEx slide) {
        this.slide = slide;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    /**
     * Allocates a new array of v's length and fills it through Array.copyTo. v must not be null,
     * because v.length is read first.
     */
    public void setAudioData(byte[] v) {
        audioDataChanged = true;
        audioData = new byte[v.length];
        com.aspose.ms.System.Array.boxing(v).copyTo(com.aspose.ms.System.Array.boxing(audioData), 0);
    }

    public int getSoundMode() {
        return soundMode;
    }

    public void setSoundMode(int soundMode) {
        this.soundMode = soundMode;
    }

    /**
     * Returns early when no transition child is found. Each child whose name is a transition
     * replaces value, so with several such children the last one wins; an index with no case
     * leaves the state unchanged.
     */
    void load(XmlElement node) {
        XmlElement transition = node.byte__3(TRANSITION_ELEMENT, bon.PRESENTATIONML_NAMESPACE);
        if (transition == null) return;
        Iterator iterator = transition.getChildNodes().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();

            switch (TRANSITION_NAMES.do__2(child.getLocalName())) {
                case 0:
                    value = new OrientationTransitionEx(TransitionTypeEx.Blinds);
                    break;
                case 1:
                    value = new OrientationTransitionEx(TransitionTypeEx.Checker);
                    break;
                case 2:
                    value = new EmptyTransitionEx(TransitionTypeEx.Circle);
                    break;
                case 3:
                    value = new OrientationTransitionEx(TransitionTypeEx.Comb);
                    break;
                case 4:
                    value = new EightDirectionTransitionEx(TransitionTypeEx.Cover);
                    break;
                case 5:
                    value = new OptionalBlackTransitionEx(TransitionTypeEx.Cut);
                    break;
                case 6:
                    value = new EmptyTransitionEx(TransitionTypeEx.Diamond);
                    break;
                case 7:
                    value = new OptionalBlackTransitionEx(TransitionTypeEx.Fade);
                    break;
                case 8:
                    value = new EmptyTransitionEx(TransitionTypeEx.Newsflash);
                    break;
                case 9:
                    value = new EmptyTransitionEx(TransitionTypeEx.Plus);
                    break;
                case 10:
                    value = new SideDirectionTransitionEx(TransitionTypeEx.Push);
                    break;
                case 11:
                    value = new EmptyTransitionEx(TransitionTypeEx.Random);
                    break;
                case 12:
                    value = new OrientationTransitionEx(TransitionTypeEx.RandomBar);
                    break;
                case 13:
                    value = new SplitTransitionEx(TransitionTypeEx.Split);
                    break;
                case 14:
                    value = new CornerDirectionTransitionEx(TransitionTypeEx.Strips);
                    break;
                case 15:
                    value = new EmptyTransitionEx(TransitionTypeEx.Wedge);
                    break;
                case 16:
                    value = new WheelTransitionEx(TransitionTypeEx.Wheel);
                    break;
                case 17:
                    value = new SideDirectionTransitionEx(TransitionTypeEx.Wipe);
                    break;
                case 18:
                    value = new InOutTransitionEx(TransitionTypeEx.Zoom);
                    break;
                case 19:
                    value = new EmptyTransitionEx(TransitionTypeEx.Dissolve);
                    break;
                case 20:
                    value = new EightDirectionTransitionEx(TransitionTypeEx.Pull);
                    break;
                // endSnd is checked first, so a child holding both sets mode 1 and reads no audio.
                // For stSnd, the embed id goes through slide.long_().byte_() to a part name,
                // audioPart.do__3 runs with the presentation's stored bytes, and then the part's
                // data fills audioData.
                case 21:
                    XmlElement endSnd;
                    XmlElement stSnd;
                    if ((endSnd = child.byte__3("endSnd", bon.PRESENTATIONML_NAMESPACE)) != null) {
                        setSoundMode(1);
                    } else if ((stSnd = child.byte__3("stSnd", bon.PRESENTATIONML_NAMESPACE)) != null) {
                        setSoundMode(0);
                        loop = stSnd.do__19("loop", "", false);

                        XmlElement snd = stSnd.byte__3("snd", bon.PRESENTATIONML_NAMESPACE);
                        soundName = snd.while_("name");
                        builtInSound = snd.do__19("builtIn", "", false);
                        soundEmbedId = snd.char_("embed", bon.RELATIONSHIPS_NAMESPACE);
                        String emRel = slide.long_().byte_().do__8(soundEmbedId).do__2();
                        bdp audioPart =
                                (bdp) slide.getPresentation().for_.parts.get_Item(emRel);
                        audioPart.do__3(slide.getPresentation().for_.storedBytes);
                        audioData = new byte[audioPart.data.length];
                        com.aspose.ms.System.Array.boxing(audioPart.data).copyTo(com.aspose.ms.System.Array.boxing(audioData), 0);
                    }
                    break;
                case 22:
                    extension = new ExtensionList(child);
                    break;
            }
        }

        // The value's attributes are read only when there is no extension list, matching save,
        // which writes one or the other.
        if (extension == null)
            value.loadAttributes(transition);
        advanceOnClick = transition.do__19("advClick", "", true);
        String spd = transition.if__6("spd", "", "fast");

        // Only "fast", "med" and "slow" change speed, to 0, 1 and 2; any other word keeps the
        // current speed.
        switch (TRANSITION_NAMES.do__2(spd)) {
            case 23:
                speed = 0;
                break;
            case 24:
                speed = 1;
                break;
            case 25:
                speed = 2;
                break;

        }

        advanceAfterTime = transition.do__14("advTm", "", 0);
    }

    /**
     * Delegates to save.
     */
    void if__2(XmlElement container) {
        save(container);
    }

    /**
     * Writes nothing for type None, so container is left untouched.
     */
    void save(XmlElement container) {

        if (value.type == TransitionTypeEx.None) return;


        container.int__9(TRANSITION_ELEMENT, bon.PRESENTATIONML_NAMESPACE);

        XmlElement transition = container.do__3(TRANSITION_ELEMENT, bon.PRESENTATIONML_NAMESPACE);
        // A loaded extension list replaces the value's attributes. setType sets extension to null,
        // so a newly chosen type writes its own attributes.
        if (extension != null)
            extension.if__3(transition);
        else value.saveAttributes(transition);
        transition.do__20("advClick", "", advanceOnClick, true);
        transition.int_("spd", "", "fast");

        switch (speed) {
            case 0:
                transition.int_("spd", "", "fast");
                break;
            case 1:
                transition.int_("spd", "", "med");
                break;
            case 2:
                transition.int_("spd", "", "slow");
                break;
        }
        // advanceAfterTime is narrowed to int, so values above Integer.MAX_VALUE wrap.
        transition.do__15("advTm", "", (int) advanceAfterTime, 0);

        XmlElement snd;
        // Any mode other than 0 or 1 writes no sound element, and mode 0 without audio data also
        // writes none.
        switch (soundMode) {
            case 0:
                if (audioData == null)
                    break;

                snd = transition
                        .do__3("sndAc", bon.PRESENTATIONML_NAMESPACE)
                        .do__3("stSnd", bon.PRESENTATIONML_NAMESPACE);
                snd.do__20("loop", "", loop, false);
                XmlElement st = snd.do__3("snd", bon.PRESENTATIONML_NAMESPACE);
                // Changed audio goes into a fresh part with a new relationship from the slide.
                // Unchanged audio reuses the loaded embed id, name and builtIn flag.
                if (audioDataChanged) {

                    String audioPart = null;
                    // find the first free media part name
                    for (int i = 1; ; i++) {
                        // Tries audio1.wav, audio2.wav and so on, and stops at the first name with
                        // no part. For example, with audio1 and audio2 present it picks
                        // audio3.wav. The loop has no upper bound.
                        audioPart =
                                com.aspose.ms.System.StringExtensions.concat(
                                        new Object[]{"/ppt/media/audio",
                                                Integer.valueOf(i),
                                                ".wav"});

                        if (slide.getPresentation().for_.parts.get_Item(audioPart) == null)
                            break;
                    }
                    //new audio
                    String slideBaseName = bdj.if__2(
                            slide.long_().part.name);
                    // The relationship is added to the slide's part, which is looked up by the
                    // name that bdj.if__2 derives from slide.long_().part.name. The id from
                    // bia.for_() becomes the embed attribute.
                    bia bia =
                            ((bdp) slide.getPresentation().for_.parts.get_Item(slideBaseName)).relationships.
                                    do__4(AUDIO_REL_TYPE, audioPart);

                    bia.do__5(true);
                    st.int_("embed", bon.RELATIONSHIPS_NAMESPACE, bia.for_());
                    // The new part holds audioData with content type audio/wav and is passed to
                    // the presentation through do__12.
                    bdp part = new bdp(audioPart, audioData);
                    part.contentType = "audio/wav";

                    slide.getPresentation().for_.do__12(part);
                } else //keep old audio part
                {
                    st.int_("embed", bon.RELATIONSHIPS_NAMESPACE, soundEmbedId);
                    st.break_("name", soundName);
                    st.do__20("builtIn", "", builtInSound, false);
                }

                break;
            // Mode 1 writes an endSnd element inside sndAc, with no loop, name or embed data.
            case 1:

                snd = transition
                        .do__3("sndAc", bon.PRESENTATIONML_NAMESPACE)
                        .do__3("endSnd", bon.PRESENTATIONML_NAMESPACE);
                break;
        }
    }


    public boolean getBuiltInSound() {
        return builtInSound;
    }

    public void setBuiltInSound(boolean builtInSound) {
        this.builtInSound = builtInSound;
    }

    public boolean getLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean getAdvanceOnClick() {
        return advanceOnClick;
    }

    public void setAdvanceOnClick(boolean advanceOnClick) {
        this.advanceOnClick = advanceOnClick;
    }


    public long getAdvanceAfterTime() {
        return advanceAfterTime;
    }

    public void setAdvanceAfterTime(long advanceAfterTime) {
        this.advanceAfterTime = advanceAfterTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public TransitionValueBaseEx getValue() {
        return value;
    }

    /**
     * The type is read from the current value object; this class has no separate type field.
     */
    public int getType() {
        return this.value.type;
    }

    /**
     * Replaces value with a fresh object of the class that matches the type, dropping any
     * attributes set on the old one. None, SoundAction and unknown codes keep the current value,
     * but extension is cleared in every case.
     */
    public void setType(int value) {

        switch (value) {
            case TransitionTypeEx.Blinds:
                this.value = new OrientationTransitionEx(TransitionTypeEx.Blinds);
                break;
            case TransitionTypeEx.Checker:
                this.value = new OrientationTransitionEx(TransitionTypeEx.Checker);
                break;
            case TransitionTypeEx.Circle:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Circle);
                break;
            case TransitionTypeEx.Comb:
                this.value = new OrientationTransitionEx(TransitionTypeEx.Comb);
                break;
            case TransitionTypeEx.Cover:
                this.value = new EightDirectionTransitionEx(TransitionTypeEx.Cover);
                break;
            case TransitionTypeEx.Cut:
                this.value = new OptionalBlackTransitionEx(TransitionTypeEx.Cut);
                break;

            case TransitionTypeEx.Diamond:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Diamond);
                break;
            case TransitionTypeEx.Fade:
                this.value = new OptionalBlackTransitionEx(TransitionTypeEx.Fade);
                break;
            case TransitionTypeEx.Newsflash:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Newsflash);
                break;
            case TransitionTypeEx.Plus:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Plus);
                break;
            case TransitionTypeEx.Push:
                this.value = new SideDirectionTransitionEx(TransitionTypeEx.Push);
                break;
            case TransitionTypeEx.Random:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Random);
                break;
            case TransitionTypeEx.RandomBar:
                this.value = new OrientationTransitionEx(TransitionTypeEx.RandomBar);
                break;
            case TransitionTypeEx.Split:
                this.value = new SplitTransitionEx(TransitionTypeEx.Split);
                break;
            case TransitionTypeEx.Strips:
                this.value = new CornerDirectionTransitionEx(TransitionTypeEx.Strips);
                break;
            case TransitionTypeEx.Wedge:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Wedge);
                break;
            case TransitionTypeEx.Wheel:
                this.value = new WheelTransitionEx(TransitionTypeEx.Wheel);
                break;
            case TransitionTypeEx.Wipe:
                this.value = new SideDirectionTransitionEx(TransitionTypeEx.Wipe);
                break;
            case TransitionTypeEx.Zoom:
                this.value = new InOutTransitionEx(TransitionTypeEx.Zoom);
                break;
            case TransitionTypeEx.Dissolve:
                this.value = new EmptyTransitionEx(TransitionTypeEx.Dissolve);
                break;
            case TransitionTypeEx.Pull:
                this.value = new EightDirectionTransitionEx(TransitionTypeEx.Pull);
                break;
        }

        extension = null;
    }
}
