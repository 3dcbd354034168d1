/*
 * Offers three stateless callbacks that can be registered separately. One builds an AES-GCM-HKDF
 * streaming primitive, one supplies EcdsaSignKeyManager.c() on request, and one serializes an HPKE
 * public key through HpkeProtoSerialization.a.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;

import java.security.GeneralSecurityException;

public final class s_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        KeySerializer.KeySerializationFunction,
        TinkBugException.ThrowingSupplier {

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
  }

  @Override
  public final Object get() {
    return EcdsaSignKeyManager.c();
  }

  @Override
  public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
    // Unlike constructPrimitive, this declares no checked exception. The SecretKeyAccess token is
    // forwarded unchanged, and only HpkePublicKey instances pass the cast.
    return HpkeProtoSerialization.a((HpkePublicKey) key, secretKeyAccess);
  }
}
