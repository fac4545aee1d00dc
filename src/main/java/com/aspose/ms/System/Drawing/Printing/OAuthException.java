/*
 * Signals that no Google login is available when a print request is attempted; DoPrint throws it
 * with the default message when OAuth holds no cookie. An optional parameter name is kept and
 * appended to the message.
 */
package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.SystemException;

/**
 * <p>
 * 印刷中に発生するエラーに対してのエラーを表すクラスです。<br>
 * 印刷をする場合にはGoogleにログインしている必要があるため、Googleにログインしていないときに印刷要求を送信しようとするとスローされます。
 * </p>
 *
 */
@SuppressWarnings("serial")
public class OAuthException extends SystemException {
	private String paramName;

	public OAuthException() {
		super("Log in to Google account failed.");
	}

	public OAuthException (String message) {
		super(message);
	}

	public OAuthException (String message, Throwable innerException) {
		super(message, innerException);
	}

	public OAuthException (String message, String paramName) {
		super(message);
		this.paramName = paramName;
	}

	public OAuthException (String message, String paramName, Throwable innerException) {
		super(message, innerException);
		this.paramName = paramName;
	}

	/**
	 * @return String
	 */
	public String getMessage() {
		// A non-empty name adds a second line; for example, message "m" with name "p" gives
		// "m\nParameter name: p".
		if (paramName != null && paramName.length() > 0) {
			String messagePrefix = super.getMessage();
			return messagePrefix + "\n" + StringExtensions.format("Parameter name: {0}", paramName);
		}
		return super.getMessage();
	}

	/**
	 * @return String
	 */
	public String getParamName() {
		return paramName;
	}
}
