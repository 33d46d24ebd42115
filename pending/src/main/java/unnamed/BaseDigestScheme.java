/*
 * Holds the parameters of an HTTP authentication challenge and the charset used to encode
 * credentials. parseChallenge fills a map keyed by lower-cased names, which getParameter and
 * getRealm read case-insensitively. Custom serialization writes the default fields, then the
 * charset by name, then the challenge state. readObject reads them back in that same order.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.auth.MalformedChallengeException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpRequest;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.auth.ChallengeState;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.auth.AuthSchemeBase;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.message.ParserCursor;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.CharArrayBuffer;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.util.CharsetUtils;

public abstract class BaseDigestScheme extends AuthSchemeBase implements Serializable {
   private static final long serialVersionUID = -2845454858205884623L;
   /**
    * Keys are always stored lower-cased with Locale.ROOT, so lookups must lower-case too.
    */
   private final Map<String, String> params = new HashMap<>();
   /**
    * Charset is not Serializable, so it is skipped by default serialization and written by name in
    * writeObject.
    */
   public transient Charset credentialCharset;

   @Deprecated
   public BaseDigestScheme(ChallengeState challengeState) {
      super(challengeState);
      this.credentialCharset = HttpCharsets.DEFAULT;
   }

   public BaseDigestScheme() {
      this(HttpCharsets.DEFAULT);
   }

   public BaseDigestScheme(Charset credentialCharset) {
      this.credentialCharset = credentialCharset != null ? credentialCharset : HttpCharsets.DEFAULT;
   }

   /**
    * Must read in exactly the order writeObject wrote: default fields, charset name, then
    * challenge state.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // An unknown or unsupported charset name yields null here, which falls back to the default
      // below.
      this.credentialCharset = CharsetUtils.lookup(in.readUTF());
      if (this.credentialCharset == null) {
         this.credentialCharset = HttpCharsets.DEFAULT;
      }

      this.challengeState = (ChallengeState)in.readObject();
   }

   public final void readResolve() throws ObjectStreamException {
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeUTF(this.credentialCharset.name());
      out.writeObject(this.challengeState);
   }

   @Override
   public String getRealm() {
      return this.getParameter("realm");
   }

   @Override
   public String getParameter(String name) {
      if (name == null) {
         return null;
      } else {
         // Lower-casing with Locale.ROOT lets "Realm" and "REALM" both find the key stored as
         // "realm".
         return this.params.get(name.toLowerCase(Locale.ROOT));
      }
   }

   @Override
   public void parseChallenge(CharArrayBuffer buffer, int pos, int len) throws MalformedChallengeException {
      NameValuePair[] elements = HeaderValueParser.INSTANCE.parseParameters(buffer, new ParserCursor(pos, buffer.length()));
      // Each parse replaces all parameters of any earlier challenge rather than merging with them.
      this.params.clear();

      for (NameValuePair element : elements) {
         this.params.put(element.getName().toLowerCase(Locale.ROOT), element.getValue());
      }
   }

   public String getCredentialCharsetName(HttpRequest request) {
      // A per-request "http.auth.credential-charset" parameter overrides this scheme's own
      // charset.
      String charset = (String)request.getParams().getParameter("http.auth.credential-charset");
      return charset != null ? charset : this.getCredentialCharset().name();
   }

   public Charset getCredentialCharset() {
      return this.credentialCharset != null ? this.credentialCharset : HttpCharsets.DEFAULT;
   }

   /**
    * Returns the live backing map, so changes made by a caller are seen by getParameter.
    */
   public Map<String, String> getParameters() {
      return this.params;
   }
}
