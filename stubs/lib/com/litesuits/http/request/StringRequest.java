// Stands in for lite-http's StringRequest: a request whose reply is handed over as plain text.
package com.litesuits.http.request;

public class StringRequest extends AbstractRequest<String> {
    public StringRequest(String uri) {
        super(uri, String.class);
    }
}
