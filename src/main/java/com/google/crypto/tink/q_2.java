/*
 * Pairs a selector-driven primitive constructor with an HPKE parameters serializer; only the
 * constructor reads the selector. Value 0 routes an AES-SIV key through ConfigurationV0.c, and
 * every other value builds an ECDSA verifier via EcdsaVerifyJce.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;

import java.security.GeneralSecurityException;

public final class q_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction {
  // 0 builds AES-SIV, any other value an ECDSA verifier.
  public final int a;

  public q_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // The comparison is exact, so 2 or -1 both land on the ECDSA branch, where the cast throws
    // ClassCastException unless the key is an EcdsaPublicKey.
    switch (a) {
      case 0:
        {
          return ConfigurationV0.c((AesSivKey) key);
        }
      default:
        {
          return EcdsaVerifyJce.create((EcdsaPublicKey) key);
        }
    }
  }

  @Override
  public final Serialization serializeParameters(Parameters parameters) {
    // Works the same whatever the selector holds; an argument that is not HpkeParameters fails at
    // the cast.
    return HpkeProtoSerialization.b((HpkeParameters) parameters);
  }
}
