/*
 * Bundles two callbacks with no shared state. One wraps an HMAC key in a ChunkedHmacImpl. The
 * other is a no-argument supplier that returns PredefinedSignatureParameters.d() unchanged.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;

import java.security.GeneralSecurityException;

public final class l_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    // A key of any other class fails here with ClassCastException before any HMAC object is built.
    return new ChunkedHmacImpl((HmacKey) key);
  }

  @Override
  public final Object get() {
    return PredefinedSignatureParameters.d();
  }
}
