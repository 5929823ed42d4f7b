/*
 * RSA helpers built on Base64 text: generateKeyPairMap creates a 1024-bit pair under two fixed map
 * keys, the encode methods turn those keys into Base64 strings, and sign and verifySignature apply
 * MD5withRSA to the data's bytes in a given charset. The encoders emit the PKCS#8 and X.509 forms
 * that sign and verifySignature decode, so their outputs can be fed straight back. Signing and
 * verifying print failures and report null or false instead of throwing.
 */
package unnamed;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * RSA key generation and signature utility
 */
public final class RsaUtil {
    
    public static final String ALGORITHM_RSA = "RSA";
    public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
    /**
     * Map keys shared by generateKeyPairMap and the encoders, which cast the stored values to Key.
     */
    private static final String PUBLIC_KEY_MAP_KEY = "RSAPublicKey";
    private static final String PRIVATE_KEY_MAP_KEY = "RSAPrivateKey";
    
    /**
     * Generate RSA key pair map
     */
    private static Map generateKeyPairMap() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM_RSA);
        // Key size in bits; each call makes a fresh random pair.
        keyPairGen.initialize(1024);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        Map keyMap = new HashMap(2);
        keyMap.put(PUBLIC_KEY_MAP_KEY, publicKey);
        keyMap.put(PRIVATE_KEY_MAP_KEY, privateKey);
        return keyMap;
    }
    
    /**
     * Verify digital signature
     */
    private static boolean verifySignature(String data, String signature, String publicKeyStr, String charset) {
        // Starts false, so an unparsable key, an unknown charset or any other exception reports
        // the signature as invalid.
        boolean isValid = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            byte[] publicKeyBytes = Base64Codec.decode(publicKeyStr);
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            // The charset must be the one used when signing, since the signature covers these
            // exact bytes.
            sig.update(data.getBytes(charset));
            isValid = sig.verify(Base64Codec.decode(signature));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }
    
    /**
     * Sign data with private key
     */
    private static String sign(String data, String privateKeyStr, String charset) {
        // Stays null when the key cannot be parsed or signing throws, so callers must check for
        // null.
        String signatureStr = null;
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKeyStr));
            PrivateKey privateKey = KeyFactory.getInstance(ALGORITHM_RSA).generatePrivate(keySpec);
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initSign(privateKey);
            sig.update(data.getBytes(charset));
            signatureStr = Base64Codec.encode(sig.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signatureStr;
    }
    
    /**
     * Encode the private key from the key map
     */
    private static String encodePrivateKey(Map keyMap) {
        Key privateKey = (Key) keyMap.get(PRIVATE_KEY_MAP_KEY);
        return Base64Codec.encode(privateKey.getEncoded());
    }
    
    /**
     * Encode the public key from the key map
     */
    private static String encodePublicKey(Map keyMap) {
        Key publicKey = (Key) keyMap.get(PUBLIC_KEY_MAP_KEY);
        return Base64Codec.encode(publicKey.getEncoded());
    }
}
