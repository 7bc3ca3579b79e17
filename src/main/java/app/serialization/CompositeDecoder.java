/*
 * Element-level reader obtained from Decoder.beginStructure: each typed read method takes the
 * structure's descriptor and an element index, decodeElementIndex returns an int for the
 * descriptor alone, and endStructure takes the same descriptor to close the structure.
 */
package app.serialization;

import app.modules.SerializersStateMachine;

import kotlinx.serialization.L1LlL11_2;
import kotlinx.serialization.descriptors.l11ll1l_2;
import kotlinx.serialization.internal.I11LI_2;

public abstract interface CompositeDecoder {
   SerializersStateMachine getSerializersModule();

   boolean decodeBooleanElement(l11ll1l_2 descriptor, int index);

   byte decodeByteElement(I11LI_2 descriptor, int index);

   char decodeCharElement(I11LI_2 descriptor, int index);

   double decodeDoubleElement(I11LI_2 descriptor, int index);

   int decodeElementIndex(l11ll1l_2 descriptor);

   float decodeFloatElement(I11LI_2 descriptor, int index);

   /**
    * Returns a Decoder, so an inline element is then read through the value-level methods.
    */
   Decoder decodeInlineElement(I11LI_2 descriptor, int index);

   int decodeIntElement(l11ll1l_2 descriptor, int index);

   long decodeLongElement(l11ll1l_2 descriptor, int index);

   /**
    * Unlike the primitive reads, hands the element to a deserializer object along with a previous
    * value.
    */
   Object decodeNullableSerializableElement(l11ll1l_2 descriptor, int index, L1LlL11_2 deserializer, Object previousValue);

   Object decodeSerializableElement(l11ll1l_2 descriptor, int index, L1LlL11_2 deserializer, Object previousValue);

   short decodeShortElement(I11LI_2 descriptor, int index);

   String decodeStringElement(l11ll1l_2 descriptor, int index);

   void endStructure(l11ll1l_2 descriptor);
}
