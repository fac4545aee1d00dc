/*
 * Holds the outcome of one StripReader.findEntity call: a status code, an optional error message
 * and the decoded value. It is compared and copied by value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

public class StripReaderResult extends Struct<StripReaderResult> {
    /**
     * 0 - success
     */
    public int Result;

    /**
     * Error message text
     */
    public String ErrorMessage;

    /**
     * Strip entity value
     */
    public int StripEntity;

    /**
     * Copies all three fields into the target. ErrorMessage is shared as the same String
     * reference.
     */
    @Override
    public void CloneTo(StripReaderResult that) {
        that.Result = this.Result;
        that.ErrorMessage = this.ErrorMessage;
        that.StripEntity = this.StripEntity;
    }

    @Override
    public StripReaderResult Clone() {
        StripReaderResult s = new StripReaderResult();
        this.CloneTo(s);
        return s;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * ObjectExtensions.equals is used for the message, so two null messages compare equal.
     */
    private boolean EqualsByValue(StripReaderResult that)
    {
        return (that.Result == this.Result) &&
                (ObjectExtensions.equals(that.ErrorMessage, this.ErrorMessage)) &&
                (that.StripEntity == this.StripEntity);
    }

    /**
     * Null and foreign types give false, the same instance gives true, and anything else is
     * compared field by field.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof StripReaderResult)) {
            return false;
        }

        return this.EqualsByValue((StripReaderResult)obj);
    }

    public static boolean equals(StripReaderResult obj1, StripReaderResult obj2) {
        return obj1.equals(obj2);
    }

    /**
     * The three fields are combined with the usual 31 multiplier, and a null message counts as 0.
     * This keeps equal values on equal hashes.
     */
    @Override
    public int hashCode() {
        int result = Result;
        result = 31 * result +
                (ErrorMessage != null ? ErrorMessage.hashCode() : 0);
        result = 31 * result + StripEntity;
        return result;
    }
}
