package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;

/**
 * Represents the exception for the case of error found during loading a JPEG.
 */
public class JpegLoadException extends JpegException {
    /**
     * Integer constants registered with the enum helper so a reason value can be turned back into
     * its name; new reasons must be added to the register block as well.
     */
    public static final class ErrorReason extends com.aspose.ms.System.Enum {
        private ErrorReason() {
        }

        /**
         * The reason is unknown
         */
        public static final int BasicError = 0;

        /**
         * The reason is not enough input data
         */
        public static final int NotEnoughData = 1;

        static {
            // The static block runs once when the class loads, before any name lookup can happen.
            com.aspose.ms.System.Enum.register(new SimpleEnum(ErrorReason.class, Integer.class) {
                {
                    addConstant("BasicError", BasicError);
                    addConstant("NotEnoughData", NotEnoughData);
                }
            });
        }
    }

    /**
     * The error reason
     */
    private int reason = ErrorReason.BasicError;


    /**
     * The components information
     */
    private JpegComponentInfo[] componentsInfo;

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message The message
     */
    public JpegLoadException(String message) {
        // The reason stays BasicError, the field default, unless setReason is called later.
        super(message);
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message        The message
     * @param innerException The inner exception
     */
    public JpegLoadException(String message, RuntimeException innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message The message.
     * @param reason  The reason
     */
    public JpegLoadException(String message, int reason) {
        // Any int is stored as it is; a value with no registered constant is still kept.
        super(message);
        this.reason = reason;
    }

    /**
     * Initializes a new instance of the {@link JpegLoadException} class.
     *
     * @param message        The message.
     * @param innerException The inner exception.
     * @param reason         The reason.
     */
    public JpegLoadException(String message, RuntimeException innerException, int reason) {
        super(message, innerException);
        this.reason = reason;
    }

    /**
     * Returns BasicError unless a reason was given to a constructor or to setReason.
     */
    public final int getReason() {
        return reason;
    }

    public final void setReason(int value) {
        reason = value;
    }

    /**
     * Gets the components information.
     */
    public final JpegComponentInfo[] getComponentsInfo() {
        // Null unless setComponentsInfo was called; the array is returned as it is, not a copy.
        return componentsInfo;
    }

    /**
     * Sets the components information.
     *
     * @param value The value.
     */
    public final void setComponentsInfo(JpegComponentInfo[] value) {
        componentsInfo = value;
    }
}
