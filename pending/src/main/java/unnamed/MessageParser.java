/*
 * Generic contract for turning serialized protobuf input into a MessageType value. Inputs come as
 * byte arrays, whole or as an offset/length slice, InputStreams, CodedInputStreams, ByteStrings or
 * ByteBuffers, under the prefixes parse, read, decode and load. Each of the thirteen method shapes
 * is declared twice, once plain and once with an ExtensionRegistryLite, and every method may throw
 * InvalidProtocolBufferException. The interface fixes only these signatures; implementations
 * decide how the prefixed variants differ.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface MessageParser<MessageType> {
   /**
    * Whole-array form; the overloads with offset and length take a slice of a larger array
    * instead.
    */
   MessageType parseBytes(byte[] data) throws InvalidProtocolBufferException;

   MessageType parseBytes(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readBytes(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readBytes(byte[] data) throws InvalidProtocolBufferException;

   MessageType parseStream(InputStream input) throws InvalidProtocolBufferException;

   /**
    * Reads from an already constructed CodedInputStream rather than from raw bytes or a plain
    * stream.
    */
   MessageType parseInput(androidx.datastore.preferences.protobuf.CodedInputStream input) throws InvalidProtocolBufferException;

   MessageType parseInput(androidx.datastore.preferences.protobuf.CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType parseBytes(byte[] data, int offset, int length, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readStream(InputStream input) throws InvalidProtocolBufferException;

   MessageType parseBytes(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

   /**
    * ByteString input, paired below with a registry-taking overload.
    */
   MessageType parseData(androidx.datastore.preferences.protobuf.ByteString data) throws InvalidProtocolBufferException;

   MessageType readData(androidx.datastore.preferences.protobuf.ByteString data) throws InvalidProtocolBufferException;

   /**
    * ByteBuffer input, the only NIO-based source in this contract.
    */
   MessageType parseBuffer(ByteBuffer buffer) throws InvalidProtocolBufferException;

   MessageType parseStream(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readInput(androidx.datastore.preferences.protobuf.CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readStream(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   /**
    * The decode and load groups take InputStreams only, each with and without a registry.
    */
   MessageType decodeStream(InputStream input) throws InvalidProtocolBufferException;

   MessageType decodeStream(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType parseData(androidx.datastore.preferences.protobuf.ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readBytes(byte[] data, int offset, int length, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readData(androidx.datastore.preferences.protobuf.ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType loadStream(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType loadStream(InputStream input) throws InvalidProtocolBufferException;

   MessageType readBytes(byte[] data, int offset, int length) throws InvalidProtocolBufferException;

   MessageType parseBuffer(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

   MessageType readInput(androidx.datastore.preferences.protobuf.CodedInputStream input) throws InvalidProtocolBufferException;
}
