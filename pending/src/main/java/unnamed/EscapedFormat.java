/*
 * Format settings holding an escape character and a secondary character, with getters, setters, an
 * equality test for the escape character and a configuration map.
 */
package unnamed;

import java.util.TreeMap;

public class EscapedFormat extends BaseFormat {
   public char escapeChar = 92;
   public char secondaryChar = 't';

   @Override
   public TreeMap<String, Object> getConfiguration() {
      TreeMap<String, Object> map = new TreeMap<String, Object>();
      // Only the escape character goes into the map; secondaryChar is not reported.
      map.put("Escape character", escapeChar);
      return map;
   }

   public final EscapedFormat clone() {
      return (EscapedFormat)super.clone();
   }

   public char getEscape() {
      return this.escapeChar;
   }

   public char getSecondaryChar() {
      return this.secondaryChar;
   }

   public boolean isEscape(char c) {
      return this.escapeChar == c;
   }

   public void setEscape(char escape) {
      this.escapeChar = escape;
   }

   public void setSecondaryChar(char secondary) {
      this.secondaryChar = secondary;
   }
}
