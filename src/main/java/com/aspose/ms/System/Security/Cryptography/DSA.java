/*
 * Declares DSA key export and import, and create supplies a private implementation that holds one
 * DSAParameters set. That set is either imported, or generated by the JDK as a 2048-bit key pair
 * on the first export when nothing was imported. Import and export both copy every array, so
 * callers never share the stored key.
 */
package com.aspose.ms.System.Security.Cryptography;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

/**
 * The base of DSA implementations.
 */
public abstract class DSA extends AsymmetricAlgorithm
{
	protected DSA()
	{
	}

	/**
	 * A DSA key holder; it makes a new 2048-bit key pair when a key is first needed and none was
	 * imported.
	 */
	public static DSA create()
	{
		return new Key();
	}

	public abstract DSAParameters exportParameters(boolean includePrivateParameters);

	public abstract void importParameters(DSAParameters parameters);

	private static final class Key extends DSA
	{
		private DSAParameters _params;

		public DSAParameters exportParameters(boolean includePrivateParameters)
		{
			if (_params == null)
				generate();
			// A key imported without X is public-only, so asking for private parameters fails
			// rather than returning a partial key.
			if (includePrivateParameters && _params.X == null)
				throw new CryptographicException("The key does not hold private parameters.");
			DSAParameters p = copy(_params);
			// Only the copy is cleared, not the stored set, so a later private export still finds
			// X.
			if (!includePrivateParameters)
				p.X = null;
			return p;
		}

		public void importParameters(DSAParameters parameters)
		{
			// Only the four public values are required; J, X, Seed and Counter may be missing.
			if (parameters == null || parameters.P == null || parameters.Q == null || parameters.G == null || parameters.Y == null)
				throw new CryptographicException("The DSA key must hold P, Q, G and Y.");
			_params = copy(parameters);
		}

		private void generate()
		{
			try
			{
				KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
				generator.initialize(2048);
				KeyPair pair = generator.generateKeyPair();
				DSAParams params = ((DSAPublicKey) pair.getPublic()).getParams();
				DSAParameters p = new DSAParameters();
				// Each BigInteger passes through RSA.unsigned to get the array form that
				// DSAParameters holds.
				p.P = RSA.unsigned(params.getP());
				p.Q = RSA.unsigned(params.getQ());
				p.G = RSA.unsigned(params.getG());
				p.Y = RSA.unsigned(((DSAPublicKey) pair.getPublic()).getY());
				p.X = RSA.unsigned(((DSAPrivateKey) pair.getPrivate()).getX());
				// J = (P - 1) / Q
				p.J = RSA.unsigned(params.getP().subtract(BigInteger.ONE).divide(params.getQ()));
				_params = p;
			}
			catch (Exception ex)
			{
				// Failures, such as no DSA key generator being available, come out as a
				// CryptographicException with the original as its cause.
				throw new CryptographicException(ex.getMessage(), ex);
			}
		}

		private static DSAParameters copy(DSAParameters source)
		{
			DSAParameters p = new DSAParameters();
			p.P = clone(source.P);
			p.Q = clone(source.Q);
			p.G = clone(source.G);
			p.Y = clone(source.Y);
			p.J = clone(source.J);
			p.X = clone(source.X);
			p.Seed = clone(source.Seed);
			// The arrays are cloned so that neither side can change the other's key material;
			// Counter is a plain int and is copied as is.
			p.Counter = source.Counter;
			return p;
		}

		private static byte[] clone(byte[] data)
		{
			return data == null ? null : data.clone();
		}
	}
}
