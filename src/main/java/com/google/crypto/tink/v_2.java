/*
 * Supplies two stateless HPKE callbacks. One constructs an encrypter from a public key with
 * HpkeEncrypt.create; the other passes proto key serializations to HpkeProtoSerialization.e.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

public final class v_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction, KeyParser.KeyParsingFunction {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return HpkeEncrypt.create((HpkePublicKey) key);
  }

  @Override
  public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
    // Both arguments are forwarded unchanged; a serialization that is not a ProtoKeySerialization
    // throws ClassCastException here.
    return HpkeProtoSerialization.e((ProtoKeySerialization) serialization, secretKeyAccess);
  }
}
