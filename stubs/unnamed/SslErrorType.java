// Stand-in for the webview_flutter_android plug-in's SslErrorType enum (library internals).
package unnamed;

public enum SslErrorType {
    DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN
}
