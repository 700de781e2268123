/*
 * Configures an ImageDecoder once the image header is decoded. It sets an sRGB target colour
 * space, applies the shared decoder setup, and, when the request has a target, passes the image
 * width, height and the target's handle to FlutterJNI.b.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecodeRequest request;

    public HeaderDecodedListener(DecodeRequest request) {
        this.request = request;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        DecodeRequest request = this.request;
        ColorSpace.Named named = ColorSpace.Named.SRGB;
        imageDecoder.setTargetColorSpace(ColorSpaces.srgb());
        DecoderSetup.apply(imageDecoder);
        DecodeTarget target = (DecodeTarget) request.target;
        // A request without a target gets only the decoder configuration.
        if (target != null) {
            Size size = imageInfo.getSize();
            FlutterJNI.b(size.getWidth(), size.getHeight(), target.handle);
        }
    }
}
