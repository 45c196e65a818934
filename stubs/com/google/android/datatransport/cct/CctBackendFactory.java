// Stands in for Google DataTransport's CCT backend factory; no backend is sent to.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
