/*
 * Builds one of two primitive kinds from a key, chosen by an integer selector fixed at
 * construction: an AES-GCM-SIV primitive or a legacy verifier.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.signature.internal.LegacyFullVerify;

import java.security.GeneralSecurityException;

public final class o_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
  // 0 builds AES-GCM-SIV, any other value a legacy verifier.
  public final int a;

  public o_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // Only 0 picks AES-GCM-SIV; for example 2 or -3 reach the legacy verifier branch, where a key
    // that is not a LegacyProtoKey throws ClassCastException.
    switch (a) {
      case 0:
        {
          return AesGcmSiv.create((AesGcmSivKey) key);
        }
      default:
        {
          return LegacyFullVerify.create((LegacyProtoKey) key);
        }
    }
  }
}
