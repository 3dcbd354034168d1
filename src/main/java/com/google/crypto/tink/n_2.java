/*
 * Builds one of two primitive kinds from a key. The kind is chosen by an integer selector that is
 * set once in the constructor and never changes afterward.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.signature.internal.LegacyFullSign;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class n_2 implements PrimitiveConstructor.PrimitiveConstructionFunction {
  // 0 builds AES-GCM, any other value a legacy signer.
  public final int a;

  public n_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // The match is exact, so only 0 gives AES-GCM; 1, -1 or 7 all build a legacy signer, and the
    // key must then be a LegacyProtoKey.
    switch (a) {
      case 0:
        {
          return AesGcmJce.create((AesGcmKey) key);
        }
      default:
        {
          return LegacyFullSign.create((LegacyProtoKey) key);
        }
    }
  }
}
