/*
 * Collects three independent callbacks on a class with no fields: an ECDSA verifier constructor, a
 * supplier returning PredefinedSignatureParameters.n(), and a parser that hands proto parameter
 * serializations to EciesProtoSerialization.c. Each method casts its input, so a mismatched type
 * fails with ClassCastException rather than a GeneralSecurityException.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;

import java.security.GeneralSecurityException;

public final class x_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersParser.ParametersParsingFunction,
        TinkBugException.ThrowingSupplier {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return EcdsaVerifyJce.create((EcdsaPublicKey) key);
  }

  @Override
  public final Object get() {
    return PredefinedSignatureParameters.n();
  }

  @Override
  public final Parameters parseParameters(Serialization serialization) {
    // Only a ProtoParametersSerialization passes the cast; no other validation happens before
    // delegation.
    return EciesProtoSerialization.c((ProtoParametersSerialization) serialization);
  }
}
