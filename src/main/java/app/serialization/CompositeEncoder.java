/*
 * Writes whole values one call at a time; beginStructure and beginCollection hand off to an
 * Encoder, which writes a structure's elements by index.
 */
package app.serialization;

import app.modules.SerializersStateMachine;

import kotlinx.serialization.ILllll1_2;
import kotlinx.serialization.descriptors.l11ll1l_2;

public abstract interface CompositeEncoder {
   SerializersStateMachine getSerializersModule();

   Encoder beginCollection(l11ll1l_2 primitiveSerialDescriptor, int size);

   Encoder beginStructure(l11ll1l_2 descriptor);

   void encodeBoolean(boolean value);

   void encodeByte(byte value);

   void encodeChar(char value);

   void encodeDouble(double value);

   void encodeEnum(l11ll1l_2 enumDescriptor, int index);

   void encodeFloat(float value);

   /**
    * Returns another CompositeEncoder, so an inline value is written with the same value-level
    * methods.
    */
   CompositeEncoder encodeInline(l11ll1l_2 descriptor);

   void encodeInt(int value);

   void encodeLong(long value);

   void encodeNull();

   void encodeSerializableValue(ILllll1_2 serializer, Object value);

   void encodeShort(short value);

   void encodeString(String value);
}
