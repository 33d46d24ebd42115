/*
 * Encodes characters from the context into six-bit values and packs every four of them into three
 * output codewords. encode() reads characters, writes each full group, and after each group asks
 * the look-ahead whether another mode is better, stopping if so. The leftover values, plus an
 * appended 0x1F value, go to flushTrailing, which writes them, drops them, or rewinds pos so they
 * are re-read. It always finishes by signalling a switch to mode 0.
 */
package unnamed;

public final class SixBitPacker implements Encoder {
   public static void appendEncodedChar(char c, StringBuilder sb) {
      // Values 32..63 pass unchanged and 64..94 drop by 64 to 0..30, so every accepted character
      // fits six bits; for example '0' (48) stays 48 and 'A' (65) becomes 1.
      if (32 <= c && c <= 63) {
         sb.append(c);
      } else if (64 <= c && c <= 94) {
         sb.append((char)(c - 64));
      } else {
         HighLevelEncoder.illegalCharacter(c);
      }
   }

   // Packs up to four 6-bit values into up to three bytes.
   private static String packGroup(CharSequence sb) {
      int length = sb.length();
      if (length == 0) {
         throw new IllegalStateException("StringBuilder must not be empty");
      } else {
         char ch0 = sb.charAt(0);
         char ch1 = length >= 2 ? sb.charAt(1) : '\0';
         char ch2 = length >= 3 ? sb.charAt(2) : '\0';
         char ch3 = length >= 4 ? sb.charAt(3) : '\0';
         // Example: values 1, 2, 3, 4 give 0x0420C4, split into bytes 0x04, 0x20 and 0xC4; missing
         // values count as zero.
         int value = (ch0 << 18) + (ch1 << 12) + (ch2 << 6) + ch3;
         char byte0 = (char)(value >> 16 & 255);
         char byte1 = (char)(value >> 8 & 255);
         char byte2 = (char)(value & 255);
         StringBuilder s = new StringBuilder(3);
         s.append(byte0);
         // One value yields one byte, two yield two, and three or four yield three.
         if (length >= 2)
            s.append(byte1);

         if (length >= 3)
            s.append(byte2);

         return s.toString();
      }
   }

   public static void flushTrailing(EncoderContext sink, CharSequence sb) {
      try {
         int count = sb.length();
         // Returning here still runs the finally block, so the mode switch is signalled even when
         // nothing is written.
         if (count == 0) {
            return;
         }
         boolean flushAsBytes = true;
         // A lone value is just the appended 0x1F; if the rest of the message fits in at most two
         // free codewords, nothing is written.
         if (count == 1) {
            sink.updateSymbolInfo();
            int available = sink.getSymbolInfo().getDataCapacity() - sink.getCodewordCount();
            int remaining = sink.getRemainingCharacters();
            if (remaining > available) {
               sink.updateSymbolInfo(sink.getCodewordCount() + 1);
               available = sink.getSymbolInfo().getDataCapacity() - sink.getCodewordCount();
            }

            if (remaining <= available && available <= 2) {
               return;
            }
         }

         if (count > 4)
            throw new IllegalStateException("Count must not exceed 4");

         // sz counts the real characters before the appended 0x1F, which encode() always adds, so
         // count is 1..4 there.
         int sz = count - 1;
         String outputStr = packGroup(sb);

         if (sink.hasMoreCharacters() || sz > 2)
            flushAsBytes = false;

         if (sz <= 2) {
            // Reserves room for sz codewords; if at least three remain free, the packed bytes are
            // written.
            sink.updateSymbolInfo(sink.getCodewordCount() + sz);
            if (sink.getSymbolInfo().getDataCapacity() - sink.getCodewordCount() >= 3) {
               sink.updateSymbolInfo(sink.getCodewordCount() + outputStr.length());
               flushAsBytes = false;
            }
         }

         if (flushAsBytes) {
            // Drops the group and moves pos back by sz so the next encoder re-reads those
            // characters.
            sink.resetSymbolInfo();
            sink.pos -= sz;
         } else {
            sink.writeCodewords(outputStr);
         }
      } finally {
         sink.signalEncoderChange(0);
      }

   }

   @Override
   public int getEncodingMode() {
      return 4;
   }

   @Override
   public void encode(EncoderContext sink) {
      StringBuilder sb = new StringBuilder();

      while (sink.hasMoreCharacters()) {
         appendEncodedChar(sink.getCurrentChar(), sb);
         ++sink.pos;
         // Buffers values until four are ready, then writes them as one three-codeword group.
         if (sb.length() < 4) {
            continue;
         }

         sink.writeCodewords(packGroup(sb));
         sb.delete(0, 4);
         // Asks after each complete group whether this mode should continue; if not, the remaining
         // buffer is flushed at once.
         if (HighLevelEncoder.lookAheadTest(sink.getMessage(), sink.pos, this.getEncodingMode()) != this.getEncodingMode()) {
            sink.signalEncoderChange(0);
            break;
         }
      }

      sb.append('\u001f');
      flushTrailing(sink, sb);
   }
}
