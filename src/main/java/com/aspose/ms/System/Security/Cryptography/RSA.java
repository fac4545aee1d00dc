/*
 * Defines the abstract RSA algorithm and a private key holder that create returns. The holder
 * keeps its parameters only as cloned copies. importParameters replaces the stored key.
 * exportParameters returns fresh copies, adding the private fields only on request. If nothing was
 * imported, the first export generates a 2048-bit key pair. unsigned converts JDK BigInteger
 * values into the sign-free byte form that RSAParameters holds.
 */
package com.aspose.ms.System.Security.Cryptography;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * The base of RSA implementations.
 */
public abstract class RSA extends AsymmetricAlgorithm
{
	protected RSA()
	{
	}

	/**
	 * An RSA key holder; it makes a new 2048-bit key pair when a key is first needed and none was
	 * imported.
	 */
	public static RSA create()
	{
		return new Key();
	}

	public abstract RSAParameters exportParameters(boolean includePrivateParameters);

	public abstract void importParameters(RSAParameters parameters);

	private static final class Key extends RSA
	{
		private RSAParameters _params;

		public RSAParameters exportParameters(boolean includePrivateParameters)
		{
			// Exporting before any import generates a key pair, even for a public-only export.
			// After importParameters has run, no key is generated.
			if (_params == null)
				generate();
			// An imported public-only key can export only its public part. Asking for the private
			// fields throws instead of returning nulls.
			if (includePrivateParameters && _params.D == null)
				throw new CryptographicException("The key does not hold private parameters.");
			RSAParameters p = new RSAParameters();
			p.Modulus = copy(_params.Modulus);
			p.Exponent = copy(_params.Exponent);
			if (includePrivateParameters)
			{
				p.D = copy(_params.D);
				p.P = copy(_params.P);
				p.Q = copy(_params.Q);
				p.DP = copy(_params.DP);
				p.DQ = copy(_params.DQ);
				p.InverseQ = copy(_params.InverseQ);
			}
			return p;
		}

		public void importParameters(RSAParameters parameters)
		{
			// Only the modulus and exponent are required. Private fields may be null, and copy
			// passes null through, which gives a public-only key.
			if (parameters == null || parameters.Modulus == null || parameters.Exponent == null)
				throw new CryptographicException("The RSA key must hold a modulus and an exponent.");
			RSAParameters p = new RSAParameters();
			p.Modulus = copy(parameters.Modulus);
			p.Exponent = copy(parameters.Exponent);
			p.D = copy(parameters.D);
			p.P = copy(parameters.P);
			p.Q = copy(parameters.Q);
			p.DP = copy(parameters.DP);
			p.DQ = copy(parameters.DQ);
			p.InverseQ = copy(parameters.InverseQ);
			_params = p;
		}

		private void generate()
		{
			try
			{
				KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
				generator.initialize(2048);
				// The cast relies on the provider's RSA private key carrying CRT values. If it
				// does not, the ClassCastException is caught below and rethrown as
				// CryptographicException.
				RSAPrivateCrtKey key = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
				RSAParameters p = new RSAParameters();
				p.Modulus = unsigned(key.getModulus());
				p.Exponent = unsigned(key.getPublicExponent());
				p.D = unsigned(key.getPrivateExponent());
				p.P = unsigned(key.getPrimeP());
				p.Q = unsigned(key.getPrimeQ());
				p.DP = unsigned(key.getPrimeExponentP());
				p.DQ = unsigned(key.getPrimeExponentQ());
				p.InverseQ = unsigned(key.getCrtCoefficient());
				_params = p;
			}
			catch (Exception ex)
			{
				throw new CryptographicException(ex.getMessage(), ex);
			}
		}

		private static byte[] copy(byte[] data)
		{
			return data == null ? null : data.clone();
		}
	}

	/**
	 * The unsigned big-endian bytes of a non-negative number (no leading zero byte).
	 */
	static byte[] unsigned(BigInteger value)
	{
		byte[] b = value.toByteArray();
		// Drops the sign byte that toByteArray adds. Example: 128 gives {0x00, 0x80}, which
		// becomes {0x80}. Zero stays {0x00} because its length is 1.
		if (b.length > 1 && b[0] == 0)
		{
			byte[] r = new byte[b.length - 1];
			System.arraycopy(b, 1, r, 0, r.length);
			return r;
		}
		return b;
	}
}
