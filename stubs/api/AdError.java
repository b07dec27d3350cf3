// Stand-in for the ad library's public error codes.
package api;

public enum AdError {
    ERROR
}
