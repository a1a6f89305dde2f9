package add.Native.com.admodule;

import app.crypto.permute.TextCodec;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    public static final String secretPrefix="dfsv";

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
        return new String(TextCodec.encode(encrytpedVal));
    }

    public static String decrypt(String encrypted,String key) {
        byte[] original = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            original = cipher.doFinal(TextCodec.decode(encrypted.getBytes()));
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return new String(original);
    }

    public static String decodeString(String string) {
        try {

            return  new String(Base64.decode(string, Base64.URL_SAFE | Base64.NO_WRAP),"UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
