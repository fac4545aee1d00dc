package com.aspose.ms.System.Security.Cryptography;

/**
 * The parameters of an RSA key, as unsigned big-endian byte arrays. The private fields are null
 * for a public key.
 */
public final class RSAParameters
{
	public byte[] Modulus;
	public byte[] Exponent;
	public byte[] D;
	public byte[] P;
	public byte[] Q;
	public byte[] DP;
	public byte[] DQ;
	public byte[] InverseQ;
}
