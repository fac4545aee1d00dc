package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

/// <summary>
/// The exception that is thrown when an invalid attempt is made to access a class member that does not exist or that is not declared as public.
/// </summary>
public class MissingMemberException extends com.aspose.ms.System.MemberAccessException {
    /**
     * Set only by the two-string constructors. When typeName is null, getMessage falls back to the
     * base message.
     */
    protected String typeName;
	protected String memberName;
	protected byte[] payload;

    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMemberException" /> class.
    /// </summary>
    public MissingMemberException() {
        super("Attempted to access a missing member.");
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMemberException" /> class with a specified error message.
    /// </summary>
    /// 
    /// <param name="message">
    /// The error message that explains the reason for the exception.
    /// </param>
    public MissingMemberException(String message) {
        super(message);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MissingMemberException" /> class with a specified error message and a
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
    public MissingMemberException(String message, Throwable innerException) {
        super(message, innerException);
    }
    
	/**
	 * No message reaches the superclass. Text comes from getMessage, which needs typeName to be
	 * non-null.
	 */
	public MissingMemberException(String className, String memberName) {
		this.typeName = className;
		this.memberName = memberName;
	}
	
	/// <summary>
	/// Easy mean to get the message for this Exception. If
	/// <see cref="typeName"/> is null message from base Exception is returned.
	/// Otherwise message is composed from <see cref="typeName"/> and
	/// <see cref="memberName"/>.
	/// </summary>
	/// <returns> message for this exception. </returns>
	@Override
	public String getMessage() {
		// A non-null typeName alone selects the formatted message, even when memberName is null.
		if (typeName == null) {
			return super.getMessage();
		}
		// typeName is already non-null here, so the empty argument array is used only when
		// memberName is null. Otherwise {0} is "Type.member".
		return StringExtensions.format(CultureInfo.getCurrent(), "Member \'{0}\' not found.", (this.typeName == null || this.memberName == null) ? new Object[]{} : new Object[]{this.typeName + "." + this.memberName});
	}
}
