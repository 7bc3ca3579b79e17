/*
 * Reads whole values one call at a time; beginStructure returns a CompositeDecoder for
 * element-by-index reads, and decodeInline returns another Decoder for inline values.
 */
package app.serialization;

import kotlinx.serialization.L1LlL11_2;
import kotlinx.serialization.descriptors.l11ll1l_2;

public abstract interface Decoder {
   boolean decodeBoolean();

   byte decodeByte();

   char decodeChar();

   double decodeDouble();

   int decodeEnum(l11ll1l_2 enumDescriptor);

   float decodeFloat();

   Decoder decodeInline(l11ll1l_2 descriptor);

   int decodeInt();

   long decodeLong();

   boolean decodeNotNullMark();

   Object decodeSerializableValue(L1LlL11_2 deserializer);

   short decodeShort();

   String decodeString();

   CompositeDecoder beginStructure(l11ll1l_2 descriptor);
}
