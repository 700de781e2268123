/*
 * Wraps one extractor chosen at construction and forwards seek, read, sniff, init and release to
 * it. The two-argument constructor stores its mode as given and picks a PNG image extractor for 1
 * and a BMP one for any other value. The one-argument constructor sets mode 2 and picks a JPEG
 * image extractor or a fallback extractor from bit 0 of its flags.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorSelector implements Extractor {
    public final int mode;
    public final Extractor delegate;

    @Override
    public final void seek(long position, long timeUs) {
        Extractor extractor = this.delegate;
        // In modes 0 and 1 the delegate is cast to the image extractor type before the call. Both
        // branches reach the same delegate object.
        switch (this.mode) {
            case 0:
            case 1:
                ((ImageExtractor) extractor).seek(position, timeUs);
                break;
            default:
                extractor.seek(position, timeUs);
                break;
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        Extractor extractor = this.delegate;
        switch (this.mode) {
            case 0:
            case 1:
                return ((ImageExtractor) extractor).read(extractorInput, positionHolder);
            default:
                return extractor.read(extractorInput, positionHolder);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws EOFException {
        Extractor extractor = this.delegate;
        switch (this.mode) {
            case 0:
            case 1:
                return ((ImageExtractor) extractor).sniff(extractorInput);
            default:
                return extractor.sniff(extractorInput);
        }
    }

    private final void clear() {
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        Extractor extractor = this.delegate;
        switch (this.mode) {
            case 0:
            case 1:
                ((ImageExtractor) extractor).init(extractorOutput);
                return;
            default:
                extractor.init(extractorOutput);
                return;
        }
    }

    @Override
    public final void release() {
        // The delegate is released only outside modes 0 and 1, so image extractors in those modes
        // are left as they are.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    private final void reset() {
    }

    public ExtractorSelector(int i) {
        Extractor imageExtractor;
        this.mode = 2;
        // Bit 0 selects JPEG: flags 3 give the image extractor, and flags 2 give the fallback.
        if ((i & 1) != 0) {
            imageExtractor = new ImageExtractor(65496, 2, "image/jpeg");
        } else {
            imageExtractor = new FallbackExtractor();
        }
        this.delegate = imageExtractor;
    }

    public ExtractorSelector(int i, byte b) {
        this.mode = i;
        // Mode 1 gives PNG. Mode 0, or any other value, gives BMP, and that value is still stored
        // as the mode, so a value of 2 or more takes the default dispatch branch.
        switch (i) {
            case 1:
                this.delegate = new ImageExtractor(35152, 2, "image/png");
                return;
            default:
                this.delegate = new ImageExtractor(16973, 2, "image/bmp");
                return;
        }
    }
}
