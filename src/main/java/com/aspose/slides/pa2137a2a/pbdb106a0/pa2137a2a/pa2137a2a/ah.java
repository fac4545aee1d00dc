package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Guid;

/**
 * Identifies an image format by its cd alone. Equality and hashing ignore name, so a format built
 * from a cd equals a predefined one with the same cd even though its name stays null.
 */
public final class ah {
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * The GUID of the format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    private Guid guid = new Guid();

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * The name of the format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    private String name;
    /**
     * Parsed into cd values for the ten predefined formats. Every equals, isMetafile and isBitmap
     * test compares against these, so changing one string changes which formats match.
     */
    private static final String BMP_GUID = "b96b3cab-0728-11d3-9d7b-0000f81ef32e";
    private static final String EMF_GUID = "b96b3cac-0728-11d3-9d7b-0000f81ef32e";
    private static final String EXIF_GUID = "b96b3cb2-0728-11d3-9d7b-0000f81ef32e";
    private static final String GIF_GUID = "b96b3cb0-0728-11d3-9d7b-0000f81ef32e";
    private static final String TIFF_GUID = "b96b3cb1-0728-11d3-9d7b-0000f81ef32e";
    private static final String PNG_GUID = "b96b3caf-0728-11d3-9d7b-0000f81ef32e";
    private static final String MEMORY_BMP_GUID = "b96b3caa-0728-11d3-9d7b-0000f81ef32e";
    private static final String ICON_GUID = "b96b3cb5-0728-11d3-9d7b-0000f81ef32e";
    private static final String JPEG_GUID = "b96b3cae-0728-11d3-9d7b-0000f81ef32e";
    private static final String WMF_GUID = "b96b3cad-0728-11d3-9d7b-0000f81ef32e";

    /**
     * One shared lock guards all ten lazy fields. Each getter creates its instance at most once
     * and returns that same object afterwards.
     */
    private static Object lock = new Object();

    private static ah bmp;
    private static ah emf;
    private static ah exif;
    private static ah gif;
    private static ah tiff;
    private static ah png;
    private static ah memoryBmp;
    private static ah icon;
    private static ah jpeg;
    private static ah wmf;

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Initializes a new instance of the ah class with the specified cd object.
     *
     * @param guidData The cd object corresponding to the desired image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public ah(Guid guidData) {
        // guidData must not be null. name stays null, so toString falls back to the bracketed cd
        // form for formats built this way.
        guidData.if__4(guid);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Provide constructor of image format with predefined values.
     *
     * @param name The name of the format.
     * @param guidString The guid string of the format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    private ah(String name, String guidString) {
        this.name = name;
        // This replaces the cd created by the field initializer with one parsed from guidString.
        guid = new Guid(guidString);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Determines whether the specified Object belongs to the same class as the current Object and whether it has the
     * same cd object as the current Object.
     *
     * @param o The Object to compare with the current Object.
     *
     * @return true if the specified Object belongs to the same class as the current Object and has the same cd
     *         object as the current Object, otherwise, false.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean equals(Object o) {
        // A null argument or an object of another type gives false; the names of the two formats
        // are never compared.
        ah other = o instanceof ah ? (ah) o : null;
        return (other != null && ((other).getGuid().equals(guid)));
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns the hash code of the current object.
     *
     * @return The hash code of the cd object of this format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public int hashCode() {
        // This uses only guid, which matches equals, so equal formats always have equal hash
        // codes.
        return guid.hashCode();
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Converts the value of the current ah object to its equivalent String representation.
     *
     * @return The String representation of the value of this object.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public String toString() {
        // Predefined formats return their fixed name, such as "Png". Others return "[ImageFormat:
        // " plus the cd's string and "]".
        if (name != null) {
            return name;
        }
        return (("[ImageFormat: ") + (guid.toString())) + ("]");
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Gets the cd structure of the current image format.
     *
     * @return The current cd object.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public Guid getGuid() {
        return guid;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns a value indicating whether the current image format is metafile.
     *
     * @return true if the current image format is metafile, otherwise, false.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean isMetafile() {
        // Only the Emf and Wmf formats count as metafiles.
        return equals(emf()) || equals(wmf());
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns a value indicating whether the current image format is bitmap.
     *
     * @return true if the current image format is bitmap, otherwise, false.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean isBitmap() {
        // Bitmap means equal to one of eight raster formats: Bmp, Exif, Gif, Icon, Jpeg,
        // MemoryBMP, Png or Tiff.
        return (!(isMetafile())) && (((((((((equals(bmp())) || (equals(exif()))) || (equals(gif()))) || (equals(icon())))
                || (equals(jpeg()))) || (equals(memoryBmp()))) || (equals(png()))) || (equals(tiff()))));
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Returns a value indicating whether the current image format is undefined.
     *
     * @return true if the current image format is undefined, otherwise, false.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public boolean isUndefined() {
        // True for any cd that matches none of the ten predefined formats, including every format
        // built from an unknown cd.
        return (!(isBitmap())) && (!(isMetafile()));
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting bmp image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah bmp() {
        // The check and the creation both happen under the lock, so concurrent first calls still
        // receive the same instance.
        synchronized (lock) {
            if ((ah.bmp == null)) {
                ah.bmp = new ah("Bmp", BMP_GUID);
            }

            return ah.bmp;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting emf image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah emf() {
        synchronized (lock) {
            if ((ah.emf == null)) {
                ah.emf = new ah("Emf", EMF_GUID);
            }

            return ah.emf;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting exif image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah exif() {
        synchronized (lock) {
            if ((ah.exif == null)) {
                ah.exif = new ah("Exif", EXIF_GUID);
            }

            return ah.exif;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting gif image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah gif() {
        synchronized (lock) {
            if ((ah.gif == null)) {
                ah.gif = new ah("Gif", GIF_GUID);
            }

            return ah.gif;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting icon image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah icon() {
        synchronized (lock) {
            if ((ah.icon == null)) {
                ah.icon = new ah("Icon", ICON_GUID);
            }

            return ah.icon;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting jpeg image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah jpeg() {
        synchronized (lock) {
            if ((ah.jpeg == null)) {
                ah.jpeg = new ah("Jpeg", JPEG_GUID);
            }

            return ah.jpeg;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting memoryBmp image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah memoryBmp() {
        synchronized (lock) {
            if ((ah.memoryBmp == null)) {
                // The name is "MemoryBMP", and toString returns it in exactly that form.
                ah.memoryBmp = new ah("MemoryBMP", MEMORY_BMP_GUID);
            }

            return ah.memoryBmp;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting png image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah png() {
        synchronized (lock) {
            if ((ah.png == null)) {
                ah.png = new ah("Png", PNG_GUID);
            }

            return ah.png;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting tiff image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah tiff() {
        synchronized (lock) {
            if ((ah.tiff == null)) {
                ah.tiff = new ah("Tiff", TIFF_GUID);
            }

            return ah.tiff;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Property for getting wmf image format.
     */
    ////////////////////////////////////////////////////////////////////////////////////
    public static ah wmf() {
        synchronized (lock) {
            if ((ah.wmf == null)) {
                ah.wmf = new ah("Wmf", WMF_GUID);
            }

            return ah.wmf;
        }
    }
}
