/*
 * Holds three unrelated, stateless helpers. One is a string-joining utility, one passes a
 * ChaCha20-Poly1305 key to ConfigurationV0.d, and one returns RsaSsaPkcs1SignKeyManager.c().
 */
package com.google.crypto.tink;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;

public final class p_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction, TinkBugException.ThrowingSupplier {
  /**
   * Appends the five parts in order, e.g. ("id", "=", "#", 3, ";") gives "id=#3;". A null value
   * appends "null", while a null prefix makes the StringBuilder constructor throw
   * NullPointerException.
   */
  public static StringBuilder a(
      String prefix, String first, String second, Integer value, String suffix) {
    return new StringBuilder(prefix).append(first).append(second).append(value).append(suffix);
  }

  @Override
  public Object constructPrimitive(Key key) {
    return ConfigurationV0.d((ChaCha20Poly1305Key) key);
  }

  @Override
  public Object get() {
    return RsaSsaPkcs1SignKeyManager.c();
  }
}
