/*
 * Wraps AES in ECB mode with PKCS5 padding for reversible string encryption, and adds a plain
 * Base64 decoder. encrypt and decrypt are inverses when given the same key, with the ciphertext
 * carried as standard Base64 text.
 */
package add.Native.com.admodule;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    public static final String secretPrefix="dfsv";

    /**
     * The key's bytes in the platform default charset are the AES key itself, so they must be 16,
     * 24 or 32 bytes long. The output is Base64 DEFAULT, which inserts line breaks into long
     * results.
     */
    public static String encrypt(String value,String key) {
        byte[] encrytpedVal = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            encrytpedVal = cipher.doFinal(value.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return new String(Base64.encode(encrytpedVal, Base64.DEFAULT));
    }

    /**
     * Expects the Base64 DEFAULT text that encrypt produces, together with the same key.
     */
    public static String decrypt(String encrypted,String key) {
        byte[] original = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            original = cipher.doFinal(Base64.decode(encrypted.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return new String(original);
    }

    /**
     * Uses the URL-safe Base64 alphabet, unlike encrypt and decrypt, and reads the result as
     * UTF-8. Returns "" when decoding fails.
     */
    public static String decodeString(String string) {
        try {

            return  new String(Base64.decode(string, Base64.URL_SAFE | Base64.NO_WRAP),"UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
