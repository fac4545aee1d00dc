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

	public String getUserPassword()
	{
		return userPassword;
	}

	public String getOwnerPassword()
	{
		return ownerPassword;
	}
}
