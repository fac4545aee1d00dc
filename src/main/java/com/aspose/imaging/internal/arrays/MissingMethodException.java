package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

/// <summary>
/// The exception that is thrown when an attempt to access a method that does not exist is made.
/// </summary>
public class MissingMethodException extends MissingMemberException {
    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMethodException" /> class.
    /// </summary>
    public MissingMethodException() {
        super("Attempted to access a missing method.");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMethodException" /> class with the specified error message.
    /// </summary>
    /// 
    /// <param name="message">
    /// The error message that explains the reason for the exception.
    /// </param>
    public MissingMethodException(String message) {
        super(message);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMethodException" /> class with a specified error message and a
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
    public MissingMethodException(String message, Throwable innerException) {
        super(message, innerException);
    }
    /**
     * The implicit super() sets the base message "Attempted to access a missing member.", which
     * getMessage returns when className is null.
     */
    public MissingMethodException(String className, String methodName) {
        this.typeName = className;
        this.memberName = methodName;
    }

    @Override
    public String getMessage() {
        // Same rule as the base with the branches swapped: a non-null typeName gives the formatted
        // "Method" text.
        if (typeName != null) {
            // The {0} argument is typeName + "." + memberName. The empty array is chosen only when
            // memberName is null.
            return StringExtensions.format(CultureInfo.getCurrent(), "Method \'{0}\' not found.", this.typeName == null || this.memberName == null ? new Object[0] : new Object[] { this.typeName + "." + this.memberName });
        }
        return super.getMessage();
    }
}
