/*
 * Checks a signed feature in two stages: the digest of its bytes must equal the hash stored in its
 * header, and then the header's signature over the same bytes must pass the public key verifier.
 * Instances come only from fromBytes, which parses a keyset and turns any setup error into an
 * AssertionError. The static block registers the signature configuration at class load.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public class FeatureSignatureVerifier {
  private final PublicKeyVerifier verifier;

  private static final LogTag logger = LogTag.of("bfg");

  private FeatureSignatureVerifier(final PublicKeyVerifier verifier) {

    this.verifier = verifier;
  }

  public final boolean verifyFeature(final SignedFeature feature) {
    FeatureHeader header = feature.header;
    // A null header reads as DEFAULT, and a header marked invalid is rejected before any hashing.
    if ((header == null ? FeatureHeader.DEFAULT : header).invalid) {
      LogUtil.log(logger.getTag(), "Feature is invalid", '_');
    } else {
      ByteString featureBytes = feature.bytes;
      int seed = HashSeeds.DEFAULT_SEED;

      HashFactoryType factoryType = HashFunctions.DEFAULT;
      KeyFormat keyFormat = KeyFormats.DEFAULT;

      HashFactory factory = ((HashFactoryProvider) factoryType).createBuilder();

      factory.update(featureBytes, keyFormat);

      HashResult hashResult = factory.build();

      FeatureHeader header2 = feature.header;

      ByteString headerHashBytes = (header2 == null ? FeatureHeader.DEFAULT : header2).hashBytes;

      byte[] expectedDigest = headerHashBytes.toByteArray();

      // The signature is checked only after the digests match; the log characters '_', ']' and '^'
      // tell which stage rejected the feature.
      if (Arrays.equals(expectedDigest, hashResult.getDigest())) {
        try {
          PublicKeyVerifier verifier = this.verifier;

          FeatureHeader header3 = feature.header;

          ByteString signatureBytes = (header3 == null ? FeatureHeader.DEFAULT : header3).signature;
          ByteString messageBytes = feature.bytes;

          byte[] signature = signatureBytes.toByteArray();

          byte[] message = messageBytes.toByteArray();

          // verify reports a bad signature by throwing GeneralSecurityException, caught below, so
          // reaching the return means the signature passed.
          verifier.verify(signature, message);

          return true;
        } catch (GeneralSecurityException e) {
          LogUtil.log(logger.getTag(), "Feature is invalid", ']');

          return false;
        }
      }
      LogUtil.log(logger.getTag(), "Feature is invalid", '^');
    }
    return false;
  }

  public static FeatureSignatureVerifier fromBytes(final byte[] keyset) {
    PublicKeyVerifier verifier;

    try {
      KeyBytes keysetReader = KeyBytes.parseFrom(keyset);

      PrimitiveConfiguration configuration = KeyType.DEFAULT;

      // In FIPS mode setup is refused, and the thrown exception becomes the AssertionError below.
      if (FipsMode.isEnabled()) {

        String msg = "Cannot use non-FIPS-compliant SignatureConfigurationV1 in FIPS mode";
        throw new GeneralSecurityException(msg);
      }

      verifier =
          (PublicKeyVerifier)
              keysetReader.parseWith(KeyType.DEFAULT, PublicKeyVerifier.class);
    } catch (GeneralSecurityException e) {
      // Any setup failure ends as an AssertionError, so fromBytes never returns null.
      throw new AssertionError("Error setting up public key verification", e);
    }

    FeatureSignatureVerifier result = new FeatureSignatureVerifier(verifier);

    return result;
  }

  static {
    try {
      // Runs once when the class loads, before fromBytes can parse a keyset.
      SignatureConfigRegistry.register();
    } catch (GeneralSecurityException e) {
      throw new AssertionError("Error initializing SignatureConfig", e);
    }
  }
}
