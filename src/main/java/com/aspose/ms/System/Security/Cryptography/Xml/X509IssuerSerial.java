/*
 * Holds an issuer name and a serial number as two strings with value semantics. Clone and clone
 * return a new instance filled by CloneTo, and equals and hashCode both go by the two fields.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.lang.Struct;

/**
 * An X.509 certificate issuer's distinguished name and serial number.
 */
public class X509IssuerSerial extends Struct<X509IssuerSerial>
{
	private String issuerName;
	private String serialNumber;

	public X509IssuerSerial()
	{
	}

	public X509IssuerSerial(String issuerName, String serialNumber)
	{
		this.issuerName = issuerName;
		this.serialNumber = serialNumber;
	}

	public String getIssuerName()
	{
		return issuerName;
	}

	public void setIssuerName(String value)
	{
		issuerName = value;
	}

	public String getSerialNumber()
	{
		return serialNumber;
	}

	public void setSerialNumber(String value)
	{
		serialNumber = value;
	}

	/**
	 * Overwrites both fields of the given instance with this one's.
	 */
	public void CloneTo(X509IssuerSerial that)
	{
		that.issuerName = issuerName;
		that.serialNumber = serialNumber;
	}

	public X509IssuerSerial Clone()
	{
		X509IssuerSerial that = new X509IssuerSerial();
		CloneTo(that);
		return that;
	}

	public Object clone()
	{
		return Clone();
	}

	public boolean equals(Object obj)
	{
		if (!(obj instanceof X509IssuerSerial))
			return false;
		X509IssuerSerial that = (X509IssuerSerial) obj;
		// Objects.equals lets a null field match only null, so two instances made by the empty
		// constructor are equal.
		return java.util.Objects.equals(issuerName, that.issuerName) && java.util.Objects.equals(serialNumber, that.serialNumber);
	}

	public int hashCode()
	{
		return java.util.Objects.hash(issuerName, serialNumber);
	}
}
