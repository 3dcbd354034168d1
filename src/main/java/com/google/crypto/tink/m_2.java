/*
 * Groups three independent, stateless callbacks: building an AES-EAX primitive from a key,
 * supplying PredefinedSignatureParameters.b() on demand, and serializing a legacy proto key. Each
 * one casts its argument, so a caller must pass the matching key class or get a
 * ClassCastException.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.AesEaxJce;

import java.security.GeneralSecurityException;

public final class m_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        KeySerializer.KeySerializationFunction,
        TinkBugException.ThrowingSupplier {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return AesEaxJce.create((AesEaxKey) key);
  }

  @Override
  public final Object get() {
    return PredefinedSignatureParameters.b();
  }

  @Override
  public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess)
      throws GeneralSecurityException {
    // No access check happens in this method; the caller's SecretKeyAccess is forwarded to
    // getSerialization as is.
    return ((LegacyProtoKey) key).getSerialization(secretKeyAccess);
  }
}
