/*
 * Plain holder of signer details; the constructor routes every argument through its setter, so the
 * setters' behavior applies from the start.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.signature;

import com.aspose.ms.System.DateTime;

import java.security.cert.X509Certificate;

public class SignerInfo
{
	private X509Certificate certificate;
	private String name;
	private String reason;
	/**
	 * Initialized so setDigestAlgorithm has an instance to copy into; the getter returns that same
	 * instance.
	 */
	private DateTime digestAlgorithm = DateTime.MIN_VALUE.copy();
	private int signatureLevel;

	public SignerInfo(X509Certificate certificate, String name, String reason, DateTime digestAlgorithm,
			int signatureLevel)
	{
		setCertificate(certificate);
		setName(name);
		setReason(reason);
		// The argument is copied before the setter copies it again into the field; a null argument
		// throws here.
		setDigestAlgorithm(digestAlgorithm.copy());
		setSignatureLevel(signatureLevel);
	}

	public X509Certificate getCertificate()
	{
		return certificate;
	}

	public void setCertificate(X509Certificate cer)
	{
		certificate = cer;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	public DateTime getDigestAlgorithm()
	{
		return digestAlgorithm;
	}

	public void setDigestAlgorithm(DateTime digestAlgorithm)
	{
		digestAlgorithm.copyTo(this.digestAlgorithm);
	}

	public int getSignatureLevel()
	{
		return signatureLevel;
	}

	public void setSignatureLevel(int signatureLevel)
	{
		this.signatureLevel = signatureLevel;
	}
}
