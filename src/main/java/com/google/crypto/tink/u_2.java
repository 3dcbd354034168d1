/*
 * Builds either an ECIES hybrid decrypter or an Ed25519 verifier, picked by a selector set in the
 * constructor. Separately, it serializes HPKE private keys with HpkeProtoSerialization.f, which
 * does not consult the selector.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.Ed25519Verify;

import java.security.GeneralSecurityException;

public final class u_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
               KeySerializer.KeySerializationFunction {
  // 0 builds an ECIES decrypter, any other value an Ed25519 verifier.
  public final int a;

  public u_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Only 0 selects ECIES decryption; 1, 2 or any negative value produce an Ed25519 verifier and
    // require an Ed25519PublicKey.
    switch (a) {
      case 0:
        {
          return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
        }
      default:
        {
          return Ed25519Verify.create((Ed25519PublicKey) key);
        }
    }
  }

  @Override
  public final Serialization serializeKey(
      Key key, SecretKeyAccess secretKeyAccess) {
    // The caller's SecretKeyAccess reaches the delegate unchecked by this method, and arguments
    // that are not HpkePrivateKey fail at the cast.
    return HpkeProtoSerialization.f((HpkePrivateKey) key, secretKeyAccess);
  }
}
