/*
 * Reads lines from a file stream through a private 8 KB buffer, splitting at LF and dropping a CR
 * just before it. Every read and close locks on the stream, and a null buffer marks the reader
 * closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) throw new NullPointerException();
        // Only the charset equal to SupportedCharsets.PRIMARY is accepted.
        if (!charset.equals(SupportedCharsets.PRIMARY)) {
            ErrorUtils.illegalArgument("Unsupported encoding");
            throw null;
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] bufferCopy = this.buffer;
            if (bufferCopy == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (this.position >= this.limit) {
                // A refill that hits end of stream with nothing buffered ends reading with
                // EOFException.
                int count = this.stream.read(bufferCopy, 0, bufferCopy.length);
                if (count == -1) {
                    throw new EOFException();
                }

                this.position = 0;
                this.limit = count;
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int pos = this.position; pos != this.limit; ++pos) {
                if (bufferCopy[pos] != '\n') continue;
                // A CR counts only inside the current line: the pos != position test keeps a LF at
                // the line start from looking back into the previous line's bytes. For ab, CR, LF,
                // cd read from position 0, the LF at 3 yields ab and moves position to 4.
                int lineEnd = (pos != this.position) && (bufferCopy[pos - 1] == '\r')
                        ? pos - 1 : pos;
                String line = new String(bufferCopy, this.position, lineEnd - this.position, charset.name());
                this.position = pos + 1;
                return line;
            }

            // Let's anticipate up to 80 characters on top of those already read.
            VSLineOutputStream out = new VSLineOutputStream(this, this.limit - this.position + 80);

            while (true) {
                out.write(this.buffer, this.position, this.limit - this.position);
                // Marking the buffer empty before the read means that, if read throws, the next
                // call refills instead of returning bytes already copied.
                this.limit = -1;

                int count = this.stream.read(this.buffer, 0, this.buffer.length);
                // End of stream in the middle of a line throws, and the partial line collected so
                // far is discarded.
                if (count == -1) {
                    throw new EOFException();
                }

                this.position = 0;
                this.limit = count;
                // Try to find LF
                for (int pos = 0; pos != this.limit; ++pos) {
                    if (this.buffer[pos] == '\n') {
                        if (pos != this.position) {
                            out.write(this.buffer, this.position, pos - this.position);
                        }

                        this.position = pos + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        // A second call does nothing because the buffer is already null; later readLine calls
        // throw IOException.
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
