/*
 * Turns the first line of an HTTP request into a request message. parseHead reads that line from
 * the session buffer into a reused 128-character line buffer. The inherited line parser turns the
 * line into request-line info, and the request factory builds the message from it.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.ConnectionClosedException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.ParseException;

import java.io.IOException;

/**
 * HTTP request parser that obtain its input from an
 * instance of {@link InputSessionBuffer}.
 */
@Deprecated
public class HttpRequestParser extends MessageHeadParser<RequestMessage> {

    public final RequestFactory requestFactory;
    public final LineCharBuffer lineBuffer;

    public HttpRequestParser(
            final InputSessionBuffer buffer,
            final HeadLineParser lineParser,
            final RequestFactory requestFactory,
            final ParserParams params) {
        super(buffer, lineParser, params);
        this.requestFactory = ArgChecks.requireNotNull(requestFactory, "Request factory");
        this.lineBuffer = new LineCharBuffer(128);
    }

    @Override
    public RequestMessage parseHead(
            final InputSessionBuffer sessionBuffer) throws IOException, HttpException, ParseException {
        // Clearing first keeps text from the previous request's line out of this one.
        this.lineBuffer.clear();
        final int read = sessionBuffer.readLine(this.lineBuffer);
        // A readLine result of -1 means the stream has ended, so it is reported as the client
        // closing the connection rather than as a parse error.
        if (read == -1) {
            throw new ConnectionClosedException("Client closed connection");
        }
        // The cursor covers the whole line, from 0 to its length, and the line parser moves it
        // forward as it parses.
        final LineCursor cursor = new LineCursor(0, this.lineBuffer.length());
        final RequestLineInfo requestLine = lineParser.parseRequestLine(this.lineBuffer, cursor);
        return this.requestFactory.newRequest(requestLine);
    }

}
