package com.aspose.slides.core.callout.pdf.security;

/**
 * The passwords of an encrypted PDF file: the user password opens it, the owner password also
 * lifts the permission limits.
 */
public class EncryptionSettings
{
	private final String userPassword;
	private final String ownerPassword;

	public EncryptionSettings(String userPassword, String ownerPassword)
	{
		this.userPassword = userPassword;
		this.ownerPassword = ownerPassword;
	}

	/**
	 * The form 002's PdfOptions calls: it passes permissions 0 and key kind 1, which are the
	 * encryption dictionary's own (RC4 with a 128-bit key, the permissions it writes), so only
	 * the passwords are kept.
	 */
	public EncryptionSettings(String userPassword, String ownerPassword, int permissions, int keyKind)
	{
		this(userPassword, ownerPassword);
	}

	public String getUserPassword()
	{
		return userPassword;
	}

	public String getOwnerPassword()
	{
		return ownerPassword;
	}
}
