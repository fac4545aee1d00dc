package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

/**
 * Differs from its base only in the "Field" wording of the formatted message.
 */
public class MissingFieldException extends MissingMemberException {
    /// <summary>
	/// Initializes a new instance of the <see cref="MissingFieldException" /> class.
    /// </summary>
    public MissingFieldException() {
        super("Attempted to access a non-existing field.");
    }
    /// <summary>
	/// Initializes a new instance of the <see cref="MissingFieldException" /> class with a specified error message.
    /// </summary>
    /// 
    /// <param name="message">
	/// The error message that explains the reason for the exception.
	/// </param>
    public MissingFieldException(String message) {
        super(message);
    }
    /// <summary>
	/// Initializes a new instance of the <see cref="MissingFieldException" /> class with a specified error message and a
	/// reference to the inner exception that is the cause of this exception.
    /// </summary>
    /// 
    /// <param name="message">
	/// The error message that explains the reason for the exception.
	/// </param>
    /// <param name="innerException">
	/// The exception that is the cause of the current exception. If the <paramref name="innerException" /> parameter is not a null reference
	/// (<see langword="Nothing" /> in Visual Basic), the current exception is raised in a catch block that handles the inner exception.
	/// </param>
    public MissingFieldException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * The implicit super() runs the no-argument base constructor. With a null className,
     * getMessage therefore returns "Attempted to access a missing member." and never a field
     * message.
     */
    public MissingFieldException(String className, String fieldName) {
        this.typeName = className;
        this.memberName = fieldName;
    }
    @Override
    public String getMessage() {
        if (this.typeName == null) {
            return super.getMessage();
        }
        // The {0} argument is typeName + "." + memberName, for example "Foo.bar". The empty array
        // is chosen only when memberName is null.
        return StringExtensions.format(CultureInfo.getCurrent(), "Field \'{0}\' not found.", this.typeName == null || this.memberName == null ? new Object[0] : new Object[] { this.typeName + "." + this.memberName });
    }
}
