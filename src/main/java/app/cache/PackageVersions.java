package app.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PackageVersions {
    /**
     * Prefixes end with a dot so only whole package segments match.
     */
    private static final List ownPrefixes = Collections.unmodifiableList(Arrays.asList(
        "com.appspot.examplestudio.",
        "com.exampleapps.",
        "com.appbrain.",
        "com.example_studio."));

    /** Returns the package version of a given package, or -1 if the version could not be obtained. */
    public static int getVersionCode(String packageName) {
        PackageInfo packageInfo;
        try {
            // If it is the Android market, also check that it is signed with the Play Store key.
            boolean checkSignature = packageName.equals("com.android.vending");
            int flag = 0;
            if (checkSignature) {
                // From API 28 the older signature flag is deprecated in favor of signing
                // certificates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flag = PackageManager.GET_SIGNING_CERTIFICATES;
                } else {
                    flag = PackageManager.GET_SIGNATURES;
                }
            }
            packageInfo = PackageHelper.getPackageManager().getPackageInfo(packageName, flag);
            if (checkSignature) {
                Signature[] signatures;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // With a rotated single signer, the history also holds earlier certificates,
                    // so any of them can match.
                    if (packageInfo.signingInfo.hasMultipleSigners()) {
                        signatures = packageInfo.signingInfo.getApkContentsSigners();
                    } else {
                        signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    signatures = packageInfo.signatures;
                }

                boolean marketSig = false;
                for (Signature signature : signatures) {
                    byte[] hash = Digests.digest(signature.toByteArray());
                    // Flag 11 is NO_PADDING | NO_WRAP | URL_SAFE, giving a single unpadded line.
                    if ("zen2II1nK1Sx2swLcCn16w".equals(Base64.encodeToString(hash, 11))) {
                        marketSig = true;
                        break;
                    }
                }
                int versionCode = packageInfo.versionCode;
                // A negative version marks a market package whose signature did not match; 0 stays
                // 0 either way.
                return marketSig ? versionCode : -versionCode;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            packageInfo = null;
        }
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    /**
     * Checks whether the package starts with one of the own package prefixes and computes the
     * remaining suffix. This may be called from multiple threads.
     */
    public static void stripPackagePrefix(String pkg) {
        // The suffix is computed but not kept; only the first matching prefix is checked.
        for (String prefix : (List<String>) ownPrefixes) {
            if (pkg.startsWith(prefix)) {
                pkg.substring(prefix.length());
                break;
            }
        }
    }
}
