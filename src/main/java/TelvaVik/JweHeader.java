/*
 * Models a JWE header that holds integer codes for the key-management and content-encryption
 * algorithms, plus optional zip, apu, apv, epk, p2c and p2s values. addHeaderParams adds alg every
 * time and adds each other parameter only when it has a value. The two switch tables turn the
 * codes into their JOSE names, and an unknown code becomes an empty name. reset returns every
 * field to its empty or zero state, and clone gives the copy its own buffers.
 */
package TelvaVik;

import java.util.Vector;

class JweHeader  extends HeaderBase {

  private int keyAlgorithm;
  private int contentEncryption;

  private TextBuffer zipBuffer = new TextBuffer();
  private TextBuffer partyUInfo = new TextBuffer();
  private TextBuffer partyVInfo = new TextBuffer();
  private EcKey ephemeralKey = new EcKey();
  private OctetStore p2sSalt = new OctetStore();
  private int p2cCount;

  private int counter;

  /**
   * reset sets both algorithm codes to 0, so a new header reports RSA1_5 and A128CBC-HS256.
   */
  public JweHeader() {

    reset();
  }

  public String getKeyAlgorithm() {

    return keyAlgorithmName(keyAlgorithm);
  }

  public void setKeyAlgorithm(int algorithm) {

    keyAlgorithm = algorithm;
  }

  public void setZip(String zip) {

    zipBuffer.setText(zip);
  }

  public String getZip() {
    
    return zipBuffer.getText();
  }
  
  /**
   * Input prefixed with "[b64]" or "[B64]" is Base64-decoded before it is stored; other text is
   * stored as it is.
   */
  public void setPartyUInfo(String partyUInfo) {
    
    setEncodedValue(partyUInfo, this.partyUInfo);
  }
  
  public String getPartyUInfo() {
    
    return partyUInfo.getText();
  }
  
  public void setPartyVInfo(String partyVInfo) {
    
    setEncodedValue(partyVInfo, this.partyVInfo);
  }
  
  public String getPartyVInfo() {
    
    return partyVInfo.getText();
  }

  public void writeEphemeralKey(TextBuffer buff) {

    writeEcKey(ephemeralKey, buff);
  }

  public void setContentEncryption(int contentEncryption) {

    this.contentEncryption = contentEncryption;
  }

  public String getContentEncryption() {

    return contentEncryptionName(contentEncryption);
  }

  @Override
  public void reset() {

    super.reset();

    zipBuffer.clear();
    partyUInfo.clear();
    partyVInfo.clear();
    ephemeralKey.clear();
    p2sSalt.clear();
    p2cCount = 0;

    keyAlgorithm = 0;
    contentEncryption = 0;
    counter = 0;
  }

  @Override
  protected void addHeaderParams(Vector state) {

    TextBuffer tb = new TextBuffer();
    // alg is always added, even when its name is empty because the code is unknown.
    addParam(state, "alg", getKeyAlgorithm(), 2);

    String enc = getContentEncryption();

    // enc is left out when the content-encryption code maps to no name.
    if (!DigestUtils.isEmpty(enc)) {

      addParam(state, "enc", enc, 2);
    }

    if (zipBuffer.length() > 0) {

      addParam(state, "zip", zipBuffer.getText(), 2);
    }

    // The ephemeral key is written as a JWK JSON object and added with a different type code from
    // the plain string fields.
    if (ephemeralKey.isSet()) {

      tb.clear();
      writeEphemeralKey(tb);

      addParam(state, "epk", tb.getText(), 0);
    }

    if (partyUInfo.length() > 0) { 

      tb.clear();
      // apu and apv are stored decoded and Base64-encoded again here, so "[b64]" input is written
      // back in encoded form.
      Base64Codec.encode(partyUInfo.toBytes(), 0, partyUInfo.length(), tb);
      
      addParam(state, "apu", tb.getText(), 2);
    }
    
    if (partyVInfo.length() > 0) {

      tb.clear();
      Base64Codec.encode(partyVInfo.toBytes(), 0, partyVInfo.length(), tb);
      
      addParam(state, "apv", tb.getText(), 2);
    }
    
    // p2c is added only when the count is positive, written as decimal text.
    if (p2cCount > 0) {
      
      tb.clear();
      tb.appendInt(p2cCount);
      
      addParam(state, "p2c", tb.getText(), 3);
    }
    
    if (p2sSalt.length() > 0) {

      tb.clear();
      Base64Codec.encode(p2sSalt.toBytes(), 0, p2sSalt.length(), tb);
      
      addParam(state, "p2s", tb.getText(), 2);
    }
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {

    // super.clone copies fields shallowly. The buffers, key and salt are then replaced so the two
    // headers share no mutable state.
    JweHeader jweHeader = (JweHeader) super.clone();

    // The buffers, salt and key are copied, so the clone and this header change apart.
    jweHeader.zipBuffer = new TextBuffer();
    jweHeader.zipBuffer.setText(zipBuffer.getText());
    jweHeader.partyUInfo = new TextBuffer();
    jweHeader.partyUInfo.setText(partyUInfo.getText());
    jweHeader.partyVInfo = new TextBuffer();
    jweHeader.partyVInfo.setText(partyVInfo.getText());
    jweHeader.ephemeralKey =
        new EcKey(ephemeralKey.getCurve(), ephemeralKey.getX(), ephemeralKey.getY(), ephemeralKey.getD());
    jweHeader.p2sSalt = new OctetStore();
    jweHeader.p2sSalt.writeBytes(p2sSalt.toBytes());

    return jweHeader;
  }

  /**
   * Curve codes 0, 1, 2 and 10 map to P-256, P-384, P-521 and secp256k1, and any other code throws
   * JweException 101. The JWK object gets kty, crv, x and y, plus d only when the key is private.
   */
  public static void writeEcKey(EcKey key, TextBuffer buff) {
    
    String curve = null;
    int keyCurve = key.getCurve(); 

    if (keyCurve == 0) {

      curve = "P-256";

    } else if (keyCurve == 1) {

      curve = "P-384";

    } else if (keyCurve == 2) {

      curve = "P-521";

    } else if (keyCurve == 10) {

      curve = "secp256k1";

    } else {

      throw (new JweException(101, "Invalid EC curve."));
    }

    JsonObjectWriter jw = new JsonObjectWriter(null, new Object());
    jw.beginObject();

    jw.addField("kty", "EC", 2);
    jw.addField("crv", curve, 2);

    TextBuffer tb = new TextBuffer();

    byte[] x = key.getX();
    Base64Codec.encode(x, 0, x.length, tb);
    jw.addField("x", tb.getText(), 2);

    byte[] y = key.getY();

    tb.clear();
    Base64Codec.encode(y, 0, y.length, tb);
    jw.addField("y", tb.getText(), 2);

    if (key.isPrivate()) {
      
      byte[] d = key.getD();
      
      tb.clear();
      Base64Codec.encode(d, 0, d.length, tb);
      jw.addField("d", tb.getText(), 2);
    }

    jw.endObject();
    buff.appendText(jw.toJson());
  }
  
  /**
   * Codes 0 to 16 map to the JWE key-management names; any other code gives an empty string.
   */
  private static String keyAlgorithmName(int algorithm) {
    
    switch (algorithm) {
      case 0:
        return "RSA1_5";
      case 1:
        return "RSA-OAEP";
      case 2:
        return "RSA-OAEP-256";
      case 3:
        return "A128KW";
      case 4:
        return "A192KW";
      case 5:
        return "A256KW";
      case 6:
        return "dir";
      case 7:
        return "ECDH-ES";
      case 8:
        return "ECDH-ES+A128KW";
      case 9:
        return "ECDH-ES+A192KW";  
      case 10:
        return "ECDH-ES+A256KW";  
      case 11:
        return "A128GCMKW";      
      case 12:
        return "A192GCMKW";  
      case 13:
        return "A256GCMKW";    
      case 14:
        return "PBES2-HS256+A128KW";          
      case 15:
        return "PBES2-HS384+A192KW";          
      case 16:
        return "PBES2-HS512+A256KW";          
      default:
        return ""; 
    }
  }
  
  /**
   * Codes 0 to 5 map to the content-encryption names; any other code gives an empty string.
   */
  private static String contentEncryptionName(int algorithm) {
    
    switch (algorithm) {
      case 0:
        return "A128CBC-HS256";
      case 1:
        return "A192CBC-HS384";
      case 2:
        return "A256CBC-HS512";  
      case 3:
        return "A128GCM";  
      case 4:
        return "A192GCM";
      case 5:
        return "A256GCM";
      default:
        return ""; 
    }
  }

  /**
   * Example: "[b64]abc" decodes "abc" into the buffer, while "abc" is stored unchanged.
   */
  private static void setEncodedValue(String text, TextBuffer decoded) {
    
    decoded.setText(text);
    
    if (decoded.startsWith("[b64]") || decoded.startsWith("[B64]")) {
      
      String encoded = decoded.substring(5);
      
      decoded.clear();
      Base64Codec.decode(encoded, decoded);
    }
    
  }
}
