// Stand-in for com.rallelio.sdk.internal.api.models.InjectableScriptDTO of the Button affiliate SDK
// (not served): a script's namespace and the URL it is loaded from.
package com.rallelio.sdk.internal.api.models;

public class InjectableScriptDTO {
    public String namespace;
    public String bridgeUrl;
}
