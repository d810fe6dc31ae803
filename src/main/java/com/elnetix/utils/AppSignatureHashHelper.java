/*
 * Derives the SMS Retriever app hash for each certificate the installed package is signed with.
 * getAppSignatures reads the package's own signatures from the PackageManager and hands each one,
 * as its character string, to hash. hash digests that string together with the package name and
 * keeps a fixed-length prefix of the Base64 text. Failures are logged and give fewer or no hashes
 * rather than exceptions.
 */
package com.elnetix.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Computes the 11-character app hash the SMS Retriever API expects at the end of a verification
 * SMS: SHA-256 of "packageName signature", first 9 bytes, Base64 without padding.
 */
public class AppSignatureHashHelper extends ContextWrapper {

    private static final String TAG = "AppSignatureHashHelper";
    /**
     * 9 bytes are 72 bits, exactly 12 Base64 characters, so NO_PADDING adds nothing, and
     * NUM_BASE64_CHAR drops the last character to give 11.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHashHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate; empty when the package has none.
     */
    public ArrayList<String> getAppSignatures() {
        ArrayList<String> appSignaturesHashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            Signature[] signatures = getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A null signature array leaves the list empty.
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String hash = hash(packageName, signature.toCharsString());
                    if (hash != null) {
                        appSignaturesHashes.add(hash);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package also returns the empty list, never null.
            Log.e(TAG, "Package not found", e);
        }
        return appSignaturesHashes;
    }

    private static String hash(String packageName, String signature) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = new byte[NUM_HASHED_BYTES];
            System.arraycopy(messageDigest.digest(), 0, hashSignature, 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "No SHA-256 digest", e);
            return null;
        }
    }
}
