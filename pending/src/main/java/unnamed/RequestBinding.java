/*
 * Holder with final fields for a key, a spec, a scope listener token and a payload; withKey
 * derives a copy that differs only in its key.
 */
package unnamed;

public class RequestBinding {
    public final Key2 key;
    public final Scope2.ScopeListener token;
    public final BindingPayload payload;
    public final Spec spec;

    public RequestBinding(Key2 key,
            Spec spec,
            Scope2.ScopeListener token,
            BindingPayload payload) {
        this.key = key;
        this.spec = spec;
        this.token = token;
        this.payload = payload;
    }

    public BindingPayload getPayload() {
        return payload;
    }

    public Spec getSpec() {
        return spec;
    }

    public Key2 getKey() {
        return key;
    }

    public Scope2.ScopeListener getToken() {
        return token;
    }

    public RequestBinding withKey(Key2 key) {
        // Keys are compared by identity, not equals: the same instance returns this, while an
        // equal but distinct key still builds a new object.
        if (this.key == key) {
            return this;
        }
        return new RequestBinding(key, spec, token, payload);
    }
}
