/*
 * Combines a constructor that builds an AES-CTR-HMAC streaming primitive from a key with a parser
 * that hands proto parameter serializations to HpkeProtoSerialization.c. The two methods share no
 * state and may be called in any order.
 */
package com.google.crypto.tink;

import com.google.crypto.tink.hybrid.HpkeProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;

import java.security.GeneralSecurityException;

public final class r_2
    implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersParser.ParametersParsingFunction {
  @Override
  public final Object constructPrimitive(Key key) throws GeneralSecurityException {
    return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
  }

  @Override
  public final Parameters parseParameters(Serialization serialization) {
    // The cast requires a ProtoParametersSerialization; any other Serialization subtype throws
    // ClassCastException before delegation.
    return HpkeProtoSerialization.c((ProtoParametersSerialization) serialization);
  }
}
