/*
 * The one callback through which every WebRequest hands back its answer, with or without text.
 */
package com.obvavo.retrofitwrapper;

/**
 * Receives the answer of a WebRequest on the main thread.
 */
public interface WebServiceResponseListener {
    void onWebRequestResponse(WebRequest webRequest);
}
