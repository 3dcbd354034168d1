/*
 * Builds a PrfMac from an HMAC key the same way for every instance, ignoring the selector. The
 * supplier side uses that selector to pick between two predefined parameter sources.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.PredefinedHybridParameters;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

public final class w_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
  // 1 supplies hybrid parameters, any other value signature parameters.
  public final int a;

  public w_2(int variant) {
    this.a = variant;
  }

  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return PrfMac.create((HmacKey) key);
  }

  @Override
  public final Object get() {
    // The match is on 1, not 0: selector 1 returns PredefinedHybridParameters.c(), while 0, 2 or
    // -1 all return PredefinedSignatureParameters.f().
    switch (a) {
      case 1:
        {
          return PredefinedHybridParameters.c();
        }
      default:
        {
          return PredefinedSignatureParameters.f();
        }
    }
  }
}
