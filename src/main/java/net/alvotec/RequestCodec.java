/*
 * Declares the steps of one HTTP exchange over a connection: writing request headers and body,
 * flushing and finishing the request, then reading response headers and body, or cancelling.
 */
package net.alvotec;

import okio.Sink;
import okio.Source;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

public interface RequestCodec {
  public Sink createRequestBody(Request request, long contentLength);

  public void writeRequestHeaders(Request request);

  public void flushRequest();

  public void finishRequest();

  public Response.Builder readResponseHeaders(boolean expectContinue);

  public long reportedContentLength(Response response);

  public Source openResponseBody(Response response);

  public RealConnection connection();

  public void cancel();
}
