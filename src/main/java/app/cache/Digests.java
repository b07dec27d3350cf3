/*
 * Returns the MD5 digest of a byte array; a missing MD5 provider becomes an unchecked
 * IllegalStateException instead of a checked exception.
 */
package app.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest, used to compare signing certificates.
 */
final class Digests {
    static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
