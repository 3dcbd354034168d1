/*
 * Builds either an ECIES hybrid encrypter or an Ed25519 signer, depending on a selector fixed at
 * construction. Separately, it parses key serializations through HpkeProtoSerialization.d. The
 * parser ignores the selector, so any instance parses keys the same way whatever primitive it
 * constructs.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.subtle.Ed25519Sign;

import java.security.GeneralSecurityException;

public final class t_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction, KeyParser.KeyParsingFunction {
  // 0 builds an ECIES encrypter, any other value an Ed25519 signer.
  public final int a;

  public t_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Any non-zero selector, such as 1 or 5, takes the Ed25519 branch. A key of the wrong class
    // for the chosen branch throws ClassCastException instead of a GeneralSecurityException.
    switch (a) {
      case 0:
        {
          return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
        }
      default:
        {
          return Ed25519Sign.create((Ed25519PrivateKey) key);
        }
    }
  }

  @Override
  public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) {
    return HpkeProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
  }
}
