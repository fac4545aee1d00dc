/*
 * Base transition value for a slide. It keeps a TransitionTypeEx code and has empty hooks for
 * loading and saving transition attributes, plus getXmlName, which turns a type code into the
 * local element name used in slide XML. TransitionEx holds one of these, or a subtype, and calls
 * the hooks while it reads and writes the transition element.
 */
package com.aspose.slides;

public class TransitionValueBaseEx {
    /**
     * TransitionTypeEx code. TransitionEx.getType returns it, and TransitionEx.save writes nothing
     * when it equals None.
     */
    int type;

    public TransitionValueBaseEx(int type) {
        this.type = type;
    }


    /**
     * Reads nothing here, so a plain base object, such as the initial None value in TransitionEx,
     * carries nothing beyond its type.
     */
    void loadAttributes(XmlElement transition) {
    }


    /**
     * Writes nothing, so saving a plain base value adds no attributes to the transition element.
     */
    void saveAttributes(XmlElement transition) {
    }

    /**
     * Maps a type code to its element name with a plain switch. For example, Wipe (21) gives
     * "wipe" and SoundAction (16) gives "sndAc"; None and any code outside 0 to 22 keep the
     * initial empty string.
     */
    static String getXmlName(int type) {

        String ret = "";
        switch (type) {

            case TransitionTypeEx.None:
                ret = "";
                break;

            case TransitionTypeEx.Blinds:
                ret = "blinds";
                break;
            case TransitionTypeEx.Checker:
                ret = "checker";

                break;
            case TransitionTypeEx.Circle:
                ret = "circle";
                break;
            case TransitionTypeEx.Comb:
                ret = "comb";
                break;
            case TransitionTypeEx.Cover:
                ret = "cover";
                break;
            case TransitionTypeEx.Cut:
                ret = "cut";
                break;

            case TransitionTypeEx.Diamond:
                ret = "diamond";
                break;
            case TransitionTypeEx.Dissolve:
                ret = "dissolve";
                break;
            case TransitionTypeEx.Fade:
                ret = "fade";
                break;
            case TransitionTypeEx.Newsflash:
                ret = "newsflash";
                break;
            case TransitionTypeEx.Plus:
                ret = "plus";
                break;
            case TransitionTypeEx.Pull:
                ret = "pull";
                break;
            case TransitionTypeEx.Push:
                ret = "push";
                break;

            case TransitionTypeEx.Random:
                ret = "random";
                break;
            case TransitionTypeEx.RandomBar:
                ret = "randomBar";
                break;
            case TransitionTypeEx.SoundAction:
                ret = "sndAc";
                break;
            case TransitionTypeEx.Split:
                ret = "split";
                break;
            case TransitionTypeEx.Strips:
                ret = "strips";
                break;
            case TransitionTypeEx.Wedge:
                ret = "wedge";
                break;
            case TransitionTypeEx.Wheel:
                ret = "wheel";
                break;
            case TransitionTypeEx.Wipe:
                ret = "wipe";
                break;
            case TransitionTypeEx.Zoom:
                ret = "zoom";
                break;

        }

        return ret;
    }
}
