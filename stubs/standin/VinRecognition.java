/*
 * Stand-in for the VIN recognition service behind the business host's action
 * carcare_plus_service.getVin4Scan (ShellHost hands it the upload): it reads the barcode a VIN
 * label carries in the uploaded photo (zxing) and answers the VIN in it as the "words" the app
 * reads. A photo in which it finds no VIN gets empty words: the app then leaves its VIN field
 * empty for the user to type or photograph again (an error answer would close the VIN screen).
 */
package standin;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class VinRecognition {
    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");

    private VinRecognition() {
    }

    /** The VIN read from the photo of a multipart upload (its file part), or "" when none is read. */
    static Map<String, String> read(String contentType, byte[] body) {
        String words = "";
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo(contentType, body)));
            if (image != null) {
                int w = image.getWidth();
                int h = image.getHeight();
                String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))))).getText();
                // a label's code may carry more than the VIN (an "I" before it on imported cars)
                Matcher vin = VIN.matcher(text.toUpperCase(Locale.ROOT));
                words = vin.find() ? vin.group() : "";
            }
        } catch (IOException | NotFoundException e) {
            // not a picture, or no code in it
        }
        return Collections.singletonMap("words", words);
    }

    private static byte[] photo(String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int file = text.indexOf("filename=\"");
        if (contentType == null || !contentType.contains("boundary=") || file < 0) {
            return new byte[0];
        }
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", file) + 4;
        return text.substring(start, text.indexOf(boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }
}
