/*
 * Combines an Ed25519 verifier constructor, a supplier of PredefinedSignatureParameters.i(), and a
 * key parser that passes proto key serializations with their SecretKeyAccess to
 * EciesProtoSerialization.e. None of them keeps state, so one instance can be shared and its
 * methods called in any order.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.Ed25519Verify;

import java.security.GeneralSecurityException;

public final class y_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        KeyParser.KeyParsingFunction,
        TinkBugException.ThrowingSupplier {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return Ed25519Verify.create((Ed25519PublicKey) key);
  }

  @Override
  public final Object get() {
    return PredefinedSignatureParameters.i();
  }

  @Override
  public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
    // Only ProtoKeySerialization inputs pass the cast, and the access token is forwarded without
    // inspection.
    return EciesProtoSerialization.e((ProtoKeySerialization) serialization, secretKeyAccess);
  }
}
